/*
 * Reads the current map params once and passes them to getStores, suspending until it returns.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.compose

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel

suspend fun StoresLoadEffect(viewModel: MapViewModel) {
    val params = viewModel._mapParams.value
    viewModel.getStores(params)
}
