/*
 * Handles events from the confirm-transfer event flow. It acts only on NavigateToErrorScreenEvent:
 * it sets the given transferState to true, waits 1800 ms, then passes the event's error to
 * ErrorHelper.handleServiceError with the view model's state and callbacks. Every other event is
 * ignored.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ErrorHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Flow collection for error and loading states
class ErrorNavigationCollector(
    val viewModel: ConfirmTransferViewModel,
    val transferState: MutableState<Boolean>,
    val onNavigate: (String) -> Unit,
) :
    FlowCollector<ConfirmTransferEvent> {

    override suspend fun emit(value: ConfirmTransferEvent) {

        when (value) {
            is ConfirmTransferEvent.NavigateToErrorScreenEvent -> {
                transferState.value = true
                // This delay suspends the collector, so later events from the same flow wait until
                // the error handling ends.
                delay(1800L)
                ErrorHelper.handleServiceError(
                    error = value.error,
                    transferState = viewModel.transferState,
                    onTooltipPrompt = { prompt -> viewModel.updateTooltipPrompt(prompt) },
                    onNavigate = { route -> onNavigate(route) },
                )
            }


            else -> Unit
        }
    }
}
