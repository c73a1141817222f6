/*
 * Koin definition for the stores remote data source: it resolves the RetrofitProvider, takes its
 * Retrofit instance, and has Retrofit create the StoresService implementation the source wraps.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.StoresDataSourceImpl
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.StoresService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val StoresDataSourceDefinition : Scope.(ParametersHolder) -> StoresDataSourceImpl = {
    StoresDataSourceImpl(
        get<RetrofitProvider>()
            .getRetrofitInstance()
            .create(StoresService::class.java)
    )
}
