/*
 * A map-click callback that collapses the persistent sheet through the view model.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants
import com.google.android.gms.maps.model.LatLng

internal class MapCollapseOnClickLambda(private val viewModel: MapViewModel) : (LatLng) -> Unit {
    /**
     * The clicked coordinate is ignored, so a tap anywhere on the map has the same effect.
     */
    override fun invoke(latLng: LatLng) {
        viewModel.updateSheetStatus(PersistentSheetConstants.COLLAPSE)
    }
}
