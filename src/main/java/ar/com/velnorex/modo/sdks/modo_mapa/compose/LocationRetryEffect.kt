/*
 * Same body as LocationLoadEffect: one suspending viewModel.getLocation() call.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.compose

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel

suspend fun LocationRetryEffect(viewModel: MapViewModel) {
    viewModel.getLocation()
}
