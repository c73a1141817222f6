/*
 * Centres the map camera on a captured location at zoom level 15 by assigning a new CameraPosition
 * to the shared CameraPositionState.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.State
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.readMapReady
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

internal class MoveCameraToLatLngLambda(
    val latLng: LatLng?,
    val cameraPositionState: CameraPositionState,
    val isMapReadyState: State<Boolean>
) {
    suspend operator fun invoke() {
        if (latLng != null || isMapReadyState.readMapReady()) {
            // Without a location there is nothing to center the camera on
            val target = latLng ?: return
            // fromLatLngZoom sets bearing and tilt to zero, so any earlier rotation or tilt is
            // reset along with the target.
            val cameraPosition = CameraPosition
                .fromLatLngZoom(
                    target,
                    15f
                )
            // Setting position moves the camera at once, without animation.
            cameraPositionState.position = cameraPosition
        }
    }
}
