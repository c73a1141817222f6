package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEventName
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.AmplitudeEvents
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants

import app.strings.StringDecoder

/**
 * Lambda que encapsula la lógica de tap en el BottomSheet.
 *
 * Esta lambda realiza las siguientes acciones:
 * 1. Actualiza el store seleccionado a null
 * 2. Envía el evento de amplitud correspondiente
 * 3. Actualiza el estado del BottomSheet a COLLAPSE
 */
class BottomSheetTapLambda(
    private val viewModel: MapViewModel,
    private val analyticsManager: AnalyticsManager,
    private val sheetState: State<PersistentSheetConstants>
) : (Offset) -> Unit {

    /**
     * The tap position is ignored; every tap clears the selection and collapses the sheet, even if
     * it is already collapsed.
     */
    override fun invoke(offset: Offset) {
        // Actualizar el store seleccionado a null
        viewModel.updateSelectedStore(null)

        // Enviar evento de amplitud
        val eventValue = PersistentSheetConstants.COLLAPSE
        // Read before updateSheetStatus runs, so the event reports the status the sheet had before
        // collapsing.
        val currentStatus = sheetState.value
        // Sent on every tap, even when the prior and target status already match.
        AmplitudeEvents.sendEvent(
            analyticsManager,
            AmplitudeEventName.BOTTOM_SHEET_APPLIED.eventName,
            mapOf(
                StringDecoder.decode("Gmyb") to eventValue,
                StringDecoder.decode("Gmy8") to currentStatus,
                StringDecoder.decode("GmyH") to StringDecoder.decode("GmyQ")
            )
        )

        // Actualizar el estado del BottomSheet
        viewModel.updateSheetStatus(eventValue)
    }
}
