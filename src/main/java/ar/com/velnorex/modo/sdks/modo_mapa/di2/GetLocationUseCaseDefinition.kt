/*
 * Koin definition creating GetLocationUseCaseImpl from the LocationRepository resolved in the
 * current scope, which fails if no binding for that type exists.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.repository.LocationRepository
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetLocationUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetLocationUseCaseDefinition : Scope.(ParametersHolder) -> GetLocationUseCaseImpl = {
    GetLocationUseCaseImpl(
        get<LocationRepository>()
    )
}
