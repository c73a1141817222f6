/*
 * Draws map markers for a Google Maps Compose map: one pin for the user's position and one picture
 * marker per store. The pin falls back to fallbackPosition when position is null. Each store
 * marker shows the store's square image, loaded through Coil, or a default icon. Tapping a store
 * marker selects it in MapViewModel, moves the persistent sheet to its middle state and sends an
 * analytics event. Z-indexes stack the selected store (5) above the pin (4), and the pin above the
 * other stores (3).
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.design_system.components.mappicker.MapPicker
import ar.com.velnorex.modo.sdks.modo_mapa.R
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.Store
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEventName
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEvents
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.StoreDefaultIcon
import app.strings.StringDecoder
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState

@Composable
fun StoreMarkers(
	position: LatLng?,
	fallbackPosition: LatLng,
	stores: List<Store>,
	selectedStore: Store?,
	viewModel: MapViewModel,
	analyticsManager: AnalyticsManager
) {
	// Returning true from onClick marks the tap as handled, so the map does not run its default
	// marker-click behaviour.
	MarkerComposable(
		state = MarkerState(position = position ?: fallbackPosition),
		zIndex = 4f,
		onClick = { true }
	) {
		Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null)
	}

	// Every store gets its own marker, positioned from its latitude and longitude.
	stores.forEach { store ->
		val markerState = MarkerState(position = LatLng(store.latitude, store.longitude))
		val context = LocalContext.current

		// Hardware bitmaps are turned off so the loaded image can be drawn when the marker content
		// is rendered into a bitmap.
		val coilPainter = rememberAsyncImagePainter(
			model = ImageRequest.Builder(context = context)
				.data(store.squareImage)
				.allowHardware(false)
				.build()
		)
		val imageDescription = stringResource(R.string.store_image_description)

		// Selection is matched by id, so a Store copy with the same id still counts as selected.
		val isSelected = selectedStore?.id == store.id

		// Redraw the marker bitmap when the image loads or the selection changes
		MarkerComposable(
			coilPainter.state,
			isSelected,
			state = markerState,
			onClick = {
				viewModel.updateSelectedStore(store)
				viewModel.updateSheetStatus(PersistentSheetConstants.MIDDLE)
				AmplitudeEvents.sendEvent(analyticsManager, AmplitudeEventName.STORE_ICON_SELECTED.eventName, mapOf(
					"store_name" to store.name,
					StringDecoder.decode("GmyD") to store.categories[0],
					StringDecoder.decode("GmyM") to store.applications.isNotEmpty()
				))
				true
			},
			zIndex = if (isSelected) 5f else 3f
		) {
			// A selected marker gets a 110 dp box instead of 80 dp, so it stands out from the
			// others.
			Box(
				modifier = Modifier.size(if (isSelected) 110.dp else 80.dp),
				contentAlignment = Alignment.Center
			) {
				// MapPicker receives the promo flag from whether the store has any applications.
				MapPicker(
					hasPromo = store.applications.isNotEmpty(),
					isSelected = isSelected,
					placeholder = {
						if (store.squareImage == null) {
							// Stores with no square image skip the Coil painter and show the
							// default icon.
							StoreDefaultIcon()
						} else {
							// The description joins the resource string and the store name with a
							// hyphen. For example, "D" and "Cafe" give "D-Cafe".
							Image(
								painter = coilPainter,
								contentDescription = "$imageDescription-${store.name}",
								modifier = Modifier
									.size(48.dp)
									.clip(CircleShape)
							)
						}
					}
				)
			}
		}
	}
}
