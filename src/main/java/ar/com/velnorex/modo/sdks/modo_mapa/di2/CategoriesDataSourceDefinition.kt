/*
 * Koin definition for the categories remote data source: each run resolves the RetrofitProvider,
 * takes its Retrofit instance, and creates a CategoriesService implementation for the source to
 * wrap.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.CategoriesDataSourceImpl
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.CategoriesService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CategoriesDataSourceDefinition : Scope.(ParametersHolder) -> CategoriesDataSourceImpl = {
    CategoriesDataSourceImpl(
        get<RetrofitProvider>()
            .getRetrofitInstance()
            .create(CategoriesService::class.java)
    )
}
