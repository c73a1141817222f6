/*
 * Assembles a CacheInterceptor from five collaborators resolved from the scope: a logger, a debug
 * manager, the OkHttp cache provider, a cache revalidation handler and the internal session
 * manager.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.cache.CacheRevalidationHandler
import ar.com.velnorex.modo.sdks.core.networking.cache.OkHttpCacheProvider
import ar.com.velnorex.modo.sdks.core.networking.interceptors.CacheInterceptor
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [CacheInterceptor].
 */
internal class CacheInterceptorFactory : Function2<Scope, ParametersHolder, CacheInterceptor> {
    /**
     * Only the logger's class passes through KClassResolver.toKClass; the other four use fixed
     * KClass keys. Arguments resolve in the order written, so a missing binding for an earlier one
     * fails before later ones are tried. None of them receives the invoke parameters.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): CacheInterceptor = CacheInterceptor(
        logger = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBtC"), parameters, StringDecoder.decode("GtBtz"), Logger::class.java), null, null),
        debugManager = _scope.get(DebugManager::class, null, null),
        cacheProvider = _scope.get(OkHttpCacheProvider::class, null, null),
        cacheRevalidationHandler = _scope.get(CacheRevalidationHandler::class, null, null),
        internalSessionManager = _scope.get(InternalSessionManager::class, null, null),
    )
}
