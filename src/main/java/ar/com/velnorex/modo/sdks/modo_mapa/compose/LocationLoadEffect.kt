/*
 * Suspends the caller until the single viewModel.getLocation() call returns.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.compose

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel

suspend fun LocationLoadEffect(viewModel: MapViewModel) {
    viewModel.getLocation()
}
