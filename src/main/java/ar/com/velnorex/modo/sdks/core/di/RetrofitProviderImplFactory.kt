/*
 * Creates a RetrofitProviderImpl from an OkHttpClientProvider and an environment manager taken
 * from the Koin scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.networking.OkHttpClientProvider
import ar.com.velnorex.modo.sdks.core.networking.RetrofitProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [RetrofitProviderImpl].
 */
internal class RetrofitProviderImplFactory : Function2<Scope, ParametersHolder, RetrofitProviderImpl> {
    /**
     * OkHttpClientProvider's class is computed through KClassResolver.toKClass with two decoded
     * strings and the invoke parameters. EnvironmentManager is fetched by fixed class without
     * forwarded parameters.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): RetrofitProviderImpl = RetrofitProviderImpl(
        okHttpClientProvider = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBtO"), parameters, StringDecoder.decode("GtBt3"), OkHttpClientProvider::class.java), null, null),
        environmentManager = _scope.get(EnvironmentManager::class, null, null),
    )
}
