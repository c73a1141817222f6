/*
 * Builds a CacheRevalidationHandlerImpl that requests the same logger, debug manager and OkHttp
 * cache provider types as CacheInterceptor, but takes SessionManager instead of
 * InternalSessionManager.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.cache.CacheRevalidationHandlerImpl
import ar.com.velnorex.modo.sdks.core.networking.cache.OkHttpCacheProvider
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [CacheRevalidationHandlerImpl].
 */
internal class CacheRevalidationHandlerImplSingleton : Function2<Scope, ParametersHolder, CacheRevalidationHandlerImpl> {
    /**
     * The logger's class is computed by KClassResolver.toKClass from two decoded strings and
     * Logger's Java class. The rest are fetched by fixed class with no qualifier, and the
     * ParametersHolder reaches only that resolver call.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): CacheRevalidationHandlerImpl = CacheRevalidationHandlerImpl(
        logger = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBtZ"), parameters, StringDecoder.decode("GtBtu"), Logger::class.java), null, null),
        debugManager = _scope.get(DebugManager::class, null, null),
        cacheProvider = _scope.get(OkHttpCacheProvider::class, null, null),
        sessionManager = _scope.get(SessionManager::class, null, null),
    )
}
