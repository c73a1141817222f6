package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants

/**
 * Lambda que encapsula el manejo de gestos de tap para el BottomSheet.
 *
 * Esta lambda configura el detector de gestos de Compose para manejar
 * los tap gestures en el BottomSheet.
 */
class TapGestureHandler(
    private val viewModel: MapViewModel,
    private val analyticsManager: AnalyticsManager,
    private val sheetState: State<PersistentSheetConstants>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps suspending while the pointer input is active, so this call does
        // not return while the handler is attached. A new BottomSheetTapLambda is built each time
        // the handler starts.
        detectTapGestures(
            onTap = BottomSheetTapLambda(
                viewModel = viewModel,
                analyticsManager = analyticsManager,
                sheetState = sheetState
            )
        )
    }
}
