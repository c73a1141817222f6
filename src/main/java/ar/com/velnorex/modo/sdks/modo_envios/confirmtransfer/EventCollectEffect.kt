/*
 * Collects the view model's event flow in the calling coroutine, handing each event to an
 * ErrorNavigationCollector built from the view model, the mutable state and the navigation
 * callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ErrorNavigationCollector

class EventCollectEffect(
    private val viewModel: ConfirmTransferViewModel,
    private val state: MutableState<ConfirmTransferState>,
    private val onNavigate: (Screen) -> Unit
) {
    suspend operator fun invoke() {
        // collect returns only when the flow completes, so invoke stays suspended while the flow
        // keeps emitting.
        viewModel.eventFlow.collect(
            ErrorNavigationCollector(viewModel, state, onNavigate)
        )
    }
}
