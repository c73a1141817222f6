/*
 * Builds an OkHttpCacheProviderImpl from an Android Context in the Koin scope. CacheInterceptor,
 * CacheRevalidationHandlerImpl and OkHttpClientProvider request an OkHttpCacheProvider.
 */
package ar.com.velnorex.modo.sdks.core.di

import android.content.Context
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.cache.OkHttpCacheProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [OkHttpCacheProviderImpl].
 */
internal class OkHttpCacheProviderImplSingleton : Function2<Scope, ParametersHolder, OkHttpCacheProviderImpl> {
    /**
     * KClassResolver.toKClass produces the Context lookup class from the scope, the parameters and
     * two decoded strings.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): OkHttpCacheProviderImpl = OkHttpCacheProviderImpl(
        context = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBK"), parameters, StringDecoder.decode("GtBg"), Context::class.java), null, null),
    )
}
