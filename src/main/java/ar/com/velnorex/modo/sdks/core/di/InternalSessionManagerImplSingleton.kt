/*
 * Creates the InternalSessionManagerImpl, which needs only a logger. AuthInterceptor,
 * CacheInterceptor, ForegroundObserverImpl, MODOCoreInitializerImpl and SessionManagerImpl request
 * an InternalSessionManager.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [InternalSessionManagerImpl].
 */
internal class InternalSessionManagerImplSingleton : Function2<Scope, ParametersHolder, InternalSessionManagerImpl> {
    /**
     * KClassResolver.toKClass decides the logger type from the scope, the parameters, Logger's
     * Java class and two decoded strings.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): InternalSessionManagerImpl = InternalSessionManagerImpl(
        logger = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBt4"), parameters, StringDecoder.decode("GtBt2"), Logger::class.java), null, null),
    )
}
