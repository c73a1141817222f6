/*
 * Builds a ForegroundObserverImpl from a SessionManager, an InternalSessionManager and a logger,
 * all resolved from the Koin scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.router.observers.ForegroundObserverImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [ForegroundObserverImpl].
 */
internal class ForegroundObserverImplSingleton : Function2<Scope, ParametersHolder, ForegroundObserverImpl> {
    /**
     * SessionManager's class is routed through KClassResolver.toKClass with two decoded strings
     * and the call parameters. InternalSessionManager and Logger use fixed classes and null
     * qualifiers.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): ForegroundObserverImpl = ForegroundObserverImpl(
        sessionManager = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBU"), parameters, StringDecoder.decode("GtBw"), SessionManager::class.java), null, null),
        internalSessionManager = _scope.get(InternalSessionManager::class, null, null),
        logger = _scope.get(Logger::class, null, null),
    )
}
