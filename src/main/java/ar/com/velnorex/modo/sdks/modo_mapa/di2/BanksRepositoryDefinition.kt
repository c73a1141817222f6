/*
 * Koin definition for the banks repository, which pairs the source resolved by the BanksDataSource
 * type with a newly built BanksLocalDataSource, so every run creates a fresh local source.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.local.BanksLocalDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote.BanksDataSource
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.BanksRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BanksRepositoryDefinition : Scope.(ParametersHolder) -> BanksRepositoryImpl = {
    BanksRepositoryImpl(
        get<BanksDataSource>(),
        BanksLocalDataSource()
    )
}
