/*
 * Shows a styled Google map with store markers. The camera starts at the user's location or a
 * fixed default at zoom 15, and moves back to the user when the view model's updateLocationView
 * flag is true and a location is known. Whenever the camera stops moving, the visible bounds are
 * turned into a RegionBoundary and pushed to the view model. Map clicks and the map-loaded event
 * go to lambda objects built from the view model and the analytics manager.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.RegionBoundary
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Store
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.R
import ar.com.velnorex.modo.sdks.modo_mapa.ui.MapBackgroundAnalyticsLambda
import ar.com.velnorex.modo.sdks.modo_mapa.ui.MapCollapseOnClickLambda
import ar.com.velnorex.modo.sdks.modo_mapa.ui.StoreMarkers

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

@Composable
internal fun Map(
    storesList: List<Store>,
    userLocation: LatLng?,
    model: MapViewModel,
    store: Store? = null,
    manager: AnalyticsManager
) {
    // Collecting the flow as state makes a change of this flag restart the camera effect further
    // down.
    val updateLocationView = model.updateLocationView.collectAsState()
    val context = LocalContext.current

    //  default location Buenos Aires (used when there is no user location)
    val userLatLngDefault = LatLng(-34.6037, -58.3816)

    val mapStyleOptions = remember {
        // The style is read from the raw resource only once while the composable stays in
        // composition, using the context from the first composition.
        MapStyleOptions.loadRawResourceStyle(context, R.raw.map_styles)
    }

    // remember camera position
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        // This start value is used only when no saved state exists; with a null location the
        // camera opens at (-34.6037, -58.3816), zoom 15. Later location changes move the camera
        // only through the effect below.
        CameraPositionState().apply {
            position = CameraPosition.fromLatLngZoom(userLocation ?: userLatLngDefault, 15f)
        }
    }

    // A change to either key cancels any running animation and restarts it; the camera moves only
    // when the flag is true and the location is non-null.
    LaunchedEffect(userLocation, updateLocationView.value) {
        if (updateLocationView.value && userLocation != null) {
            cameraPositionState.animate(CameraUpdateFactory.newLatLngZoom(userLocation, 15f))
        }
    }

    val uiSettings = remember {
        mutableStateOf(
            MapUiSettings(
                mapToolbarEnabled = false,
                myLocationButtonEnabled = true,
                zoomControlsEnabled = false
            )
        )
    }

    // reports the visible region of the map to the view model
    fun updateRegion(model: MapViewModel, state: CameraPositionState) {
        // The projection is null until the map has been laid out, so no region is reported before
        // then. Arguments are passed as north latitude, west longitude, south latitude, east
        // longitude.
        val bounds = state.projection?.visibleRegion?.latLngBounds?.let {
            RegionBoundary(
                it.northeast.latitude,
                it.southwest.longitude,
                it.southwest.latitude,
                it.northeast.longitude
            )
        }
        bounds?.let {
            model.updateRegionBoundary(it)
        }
    }

    // This runs on first composition and again on each change of isMoving, so the region is
    // reported once each time the camera comes to rest.
    LaunchedEffect(cameraPositionState.isMoving) {
        if (!cameraPositionState.isMoving) {
            updateRegion(model, cameraPositionState)
        }
    }

    val properties = MapProperties(mapStyleOptions = mapStyleOptions)
    val onMapClickLambda = MapCollapseOnClickLambda(model)
    val analyticsLambda = MapBackgroundAnalyticsLambda(manager)

    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        properties = properties,
        uiSettings = uiSettings.value,
        onMapClick = onMapClickLambda,
        onMapLoaded = analyticsLambda
    ) {
        // Markers get both the real user location, which may be null, and the default point, along
        // with the selected store.
        StoreMarkers(
            userLatLng = userLocation,
            userLatLngDefault = userLatLngDefault,
            storesList = storesList,
            selectedStore = store,
            model = model,
            manager = manager
        )
    }
}
