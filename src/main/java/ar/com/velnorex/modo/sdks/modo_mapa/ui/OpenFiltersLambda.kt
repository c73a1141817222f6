/*
 * Zero-argument callback that sets the MapViewModel's filters-open flag to true on every call.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel

class OpenFiltersLambda(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.updateIsFiltersOpen(true)
    }
}
