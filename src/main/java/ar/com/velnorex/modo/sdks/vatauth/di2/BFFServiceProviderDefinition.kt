package ar.com.velnorex.modo.sdks.vatauth.di2

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.remote.BFFService
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.data.datasource.remote.BFFServiceProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition lambda for BFFService implementation.
 *
 * Obtiene el BFFService de un BFFServiceProvider creado con el RetrofitProvider del scope.
 */
public object BFFServiceProviderDefinition : (Scope, ParametersHolder) -> BFFService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BFFService {
        val retrofitProvider: RetrofitProvider = scope.get()
        // A new BFFServiceProvider is built on every call and dropped after getBFFService(). Only
        // the returned service is kept.
        return BFFServiceProvider(retrofitProvider).getBFFService()
    }
}
