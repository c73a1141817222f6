/*
 * Asks the view model for the empty-stores error toast when the map state holds no stores and
 * isLoadingStores() returns false.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.compose

import androidx.compose.runtime.State
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapState
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.ErrorToastConstants

fun EmptyStoresToastEffect(
    viewModel: MapViewModel,
    stateMap: State<MapState>
) {
    // An empty list alone is not enough, since it also holds while stores are loading.
    if (stateMap.value.stores.isEmpty() && !stateMap.value.isLoadingStores()) {
        viewModel.updateTypeErrorToast(ErrorToastConstants.EMPTY_STORES)
        viewModel.updateShowErrorToast(true)
    }
}
