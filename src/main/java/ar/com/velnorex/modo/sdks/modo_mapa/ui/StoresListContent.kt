/*
 * Fills the bottom sheet's stores page from shared state and wires the store card click to
 * selection, analytics and a sheet move. Reading storesState and sheetState during composition
 * makes the list recompose when either changes. On a click, the view model first records the
 * selected store, then an analytics event describes it, and finally the sheet is set to the middle
 * position.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEventName
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEvents
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.StoresListContainer

import app.strings.StringDecoder

/**
 * Renders the stores list page inside the bottom sheet.
 */
internal class StoresListContent(
    private val storesState: State<BottomSheetState>,
    private val sheetState: State<Int>,
    private val viewModel: MapViewModel,
    private val analyticsManager: AnalyticsManager
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The first four arguments are passed by position, so their order must match the
        // container's parameters.
        StoresListContainer(
            storesState.value.stores,
            storesState.value.userLocation,
            storesState.value.isPromoFilterActive,
            sheetState.value,
            onStoreCardClick = { store ->
                viewModel.updateSelectedStore(store)

                // Falls back to the default description when the store has no promotion or it has none
                val selectedPromotion = if (store.applications.isEmpty()) {
                    // A store whose applications list is [A] with A.shortDescription null also
                    // ends at this same default through the Elvis branch.
                    StringDecoder.decode("Gmyz")
                } else {
                    // Only the first application is read, so later applications never change the
                    // reported promotion.
                    val appPromo = store.applications[0]
                    appPromo.shortDescription ?: StringDecoder.decode("Gmyz")
                }

                AmplitudeEvents.sendEvent(
                    analyticsManager = analyticsManager,
                    eventName = AmplitudeEventName.STORE_CARD_SELECTED.eventName,
                    additionalProps = mapOf(
                        StringDecoder.decode("GmyC") to store.categories[0],
                        StringDecoder.decode("GmyR") to store.applications.isNotEmpty(),
                        StringDecoder.decode("Gmy0") to selectedPromotion
                    )
                )
                viewModel.updateSheetStatus(PersistentSheetConstants.MIDDLE)
            }
        )
    }
}
