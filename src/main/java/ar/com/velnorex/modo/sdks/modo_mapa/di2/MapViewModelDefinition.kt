/*
 * Koin definition assembling MapViewModel from the stores use case, the location use case and
 * AnalyticsManager, each resolved from the scope; the ParametersHolder argument goes unused.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.di2

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetLocationUseCase
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.usecase.GetStoresUseCase
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val MapViewModelDefinition : Scope.(ParametersHolder) -> MapViewModel = {
    MapViewModel(
        get<GetStoresUseCase>(),
        get<GetLocationUseCase>(),
        get<AnalyticsManager>()
    )
}
