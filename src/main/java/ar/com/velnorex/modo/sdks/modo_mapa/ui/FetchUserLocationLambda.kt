/*
 * Zero-argument callback that calls fetchUserLocation on the held MapViewModel each time it runs.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel

class FetchUserLocationLambda(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.fetchUserLocation()
    }
}
