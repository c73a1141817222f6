/*
 * Koin definition creating GetBanksUseCaseImpl over the BanksRepository resolved from the scope,
 * which fails if no binding for that type is registered.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.BanksRepository
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetBanksUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetBanksUseCaseDefinition : Scope.(ParametersHolder) -> GetBanksUseCaseImpl = {
    GetBanksUseCaseImpl(
        get<BanksRepository>()
    )
}
