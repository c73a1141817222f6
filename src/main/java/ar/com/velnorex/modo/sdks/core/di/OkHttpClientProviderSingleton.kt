/*
 * Assembles an OkHttpClientProvider from a debug manager, an OkHttp cache provider, a logger and
 * an analytics manager, all resolved from the Koin scope. RetrofitProviderImpl in turn requests an
 * OkHttpClientProvider.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.OkHttpClientProvider
import ar.com.velnorex.modo.sdks.core.networking.cache.OkHttpCacheProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [OkHttpClientProvider].
 */
internal class OkHttpClientProviderSingleton : Function2<Scope, ParametersHolder, OkHttpClientProvider> {
    /**
     * Only DebugManager passes through KClassResolver.toKClass. The other three use fixed classes
     * with a null qualifier and null parameters, and all four resolve in the order written.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): OkHttpClientProvider = OkHttpClientProvider(
        debugManager = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBt0"), parameters, StringDecoder.decode("GtBtR"), DebugManager::class.java), null, null),
        cacheProvider = _scope.get(OkHttpCacheProvider::class, null, null),
        logger = _scope.get(Logger::class, null, null),
        analyticsManager = _scope.get(AnalyticsManager::class, null, null),
    )
}
