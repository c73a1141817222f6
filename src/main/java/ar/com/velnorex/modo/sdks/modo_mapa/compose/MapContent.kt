/*
 * Lays out the map screen body: a full-size Box, aligned to the top start, that holds only the Map
 * composable.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapState
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.Map

@Composable
fun MapContent(
    viewModel: MapViewModel,
    analyticsManager: AnalyticsManager,
    stateMap: State<MapState>,
    statePager: State<MapState>
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Stores and user location come from stateMap, while the whole state passed on comes from
        // statePager. Reading either State's value here makes a change to it recompose this call.
        // The arguments are positional, so their order must match Map's parameter list.
        Map(
            stateMap.value.stores,
            stateMap.value.userLocation,
            viewModel,
            statePager.value,
            analyticsManager
        )
    }
}
