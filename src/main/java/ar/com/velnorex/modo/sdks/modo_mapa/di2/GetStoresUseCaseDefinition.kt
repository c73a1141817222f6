/*
 * Koin definition creating GetStoresUseCaseImpl from the StoresRepository resolved in the current
 * scope, which fails if no binding for that type exists.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.StoresRepository
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetStoresUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetStoresUseCaseDefinition : Scope.(ParametersHolder) -> GetStoresUseCaseImpl = {
    GetStoresUseCaseImpl(
        get<StoresRepository>()
    )
}
