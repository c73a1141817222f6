/*
 * Koin definition that assembles FiltersViewModel from the categories use case, the banks use case
 * and RemoteConfig, all resolved from the same scope and passed positionally in constructor order.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetBanksUseCase
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetCategoriesUseCase
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.FiltersViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FiltersViewModelDefinition : Scope.(ParametersHolder) -> FiltersViewModel = {
    FiltersViewModel(
        get<GetCategoriesUseCase>(),
        get<GetBanksUseCase>(),
        get<RemoteConfig>()
    )
}
