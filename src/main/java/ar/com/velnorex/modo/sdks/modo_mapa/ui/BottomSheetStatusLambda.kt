package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEventName
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEvents
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.BottomSheetStoresAndFindMeButtonGetCloseBottomSheetEventValue
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.BottomSheetStoresAndFindMeButtonValidateStatus

import app.strings.StringDecoder

/**
 * Lambda que encapsula la lógica de cambio de estado del BottomSheet.
 *
 * Valida el nuevo estado, envía el evento de amplitud y actualiza
 * el estado del BottomSheet en el ViewModel.
 */
class BottomSheetStatusLambda(
    private val sheetState: State<PersistentSheetConstants>,
    private val previousSheetState: State<PersistentSheetConstants>,
    private val analyticsManager: AnalyticsManager,
    private val viewModel: MapViewModel,
) : (PersistentSheetConstants) -> Unit {
    /**
     * newStatus is only a request: it is validated against the current and previous states, and
     * only the validated result is logged and applied.
     */
    override fun invoke(newStatus: PersistentSheetConstants) {
        // Obtener el nuevo estado basado en las condiciones actuales
        val finalState = BottomSheetStoresAndFindMeButtonValidateStatus(
            sheetState,
            previousSheetState,
            newStatus,
        )

        // Calcular el valor final del evento de cierre
        val finalStatus = BottomSheetStoresAndFindMeButtonGetCloseBottomSheetEventValue(sheetState.value, finalState)
        // Read before updateSheetStatus runs below, so the event pairs the status being left with
        // finalState, the one being applied. The close value above is derived from the same
        // pre-change status.
        val eventValue = sheetState.value

        // Enviar evento de amplitud
        AmplitudeEvents.sendEvent(
            analyticsManager,
            AmplitudeEventName.BOTTOM_SHEET_APPLIED.eventName,
            mapOf(
                StringDecoder.decode("GmyO") to finalState,
                StringDecoder.decode("Gmyp") to eventValue,
                StringDecoder.decode("GmyN") to finalStatus
            )
        )

        // Actualizar el estado del BottomSheet
        viewModel.updateSheetStatus(finalState)
    }
}
