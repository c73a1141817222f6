/*
 * Builds a LoggerImpl from a debug manager and a LoggerWrapper taken from the Koin scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager
import ar.com.velnorex.modo.sdks.core.commons.logger.LoggerImpl
import ar.com.velnorex.modo.sdks.core.commons.logger.LoggerWrapper
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [LoggerImpl].
 */
internal class LoggerImplSingleton : Function2<Scope, ParametersHolder, LoggerImpl> {
    /**
     * DebugManager's class is computed by KClassResolver.toKClass. LoggerWrapper is requested by
     * its concrete class, the same type that LoggerWrapperSingleton returns.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): LoggerImpl = LoggerImpl(
        debugManager = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBtc"), parameters, StringDecoder.decode("GtBtV"), DebugManager::class.java), null, null),
        loggerWrapper = _scope.get(LoggerWrapper::class, null, null),
    )
}
