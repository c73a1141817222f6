/*
 * Asks the view model for the get-stores error toast whenever the map state carries a non-null
 * error.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.compose

import androidx.compose.runtime.State
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapState
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.ErrorToastConstants

fun StoresErrorToastEffect(
    viewModel: MapViewModel,
    stateMap: State<MapState>
) {
    // Only a null error counts as no error. Unlike the empty-stores check, stores and loading
    // state are not looked at here.
    if (stateMap.value.error != null) {
        viewModel.updateTypeErrorToast(ErrorToastConstants.GET_STORES_ERROR)
        viewModel.updateShowErrorToast(true)
    }
}
