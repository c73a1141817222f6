/*
 * Returns a LoggerWrapper made with no arguments; LoggerImplSingleton requests this concrete class
 * from the scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.commons.logger.LoggerWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [LoggerWrapper].
 */
internal class LoggerWrapperSingleton : Function2<Scope, ParametersHolder, LoggerWrapper> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): LoggerWrapper = LoggerWrapper()
}
