/*
 * Reports the map camera's region to the view model from a suspend call, but only once the camera
 * has stopped moving.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.updateRegion
import com.google.maps.android.compose.CameraPositionState

internal class CameraRegionUpdateLambda(
    val cameraPositionState: CameraPositionState,
    val viewModel: MapViewModel
) {
    suspend operator fun invoke() {
        // A call made during a gesture or animation does nothing; the region is sent only when a
        // call finds the camera at rest.
        if (!cameraPositionState.isMoving) {
            updateRegion(viewModel, cameraPositionState)
        }
    }
}
