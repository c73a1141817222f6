/*
 * Koin definition that builds the banks remote data source: it resolves the RetrofitProvider from
 * the scope and has Retrofit generate a BanksService implementation for the source to wrap.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.BanksDataSourceImpl
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.BanksService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BanksDataSourceDefinition : Scope.(ParametersHolder) -> BanksDataSourceImpl = {
    BanksDataSourceImpl(
        get<RetrofitProvider>()
            .getRetrofitInstance()
            .create(BanksService::class.java)
    )
}
