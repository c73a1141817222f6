/*
 * Reacts to nickname screen events as a FlowCollector, so it can collect the view model's
 * eventFlow. A next-screen event calls the navigation lambda. An error event hands the service
 * error to ErrorHelper, along with callbacks built from onError and the view model.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.nickname.NickNameErrorCallback
import ar.com.velnorex.modo.sdks.modo_envios.nickname.ScreenNavigationCallback
import ar.com.velnorex.modo.sdks.modo_envios.nickname.TooltipNoOpAction
import kotlinx.coroutines.flow.FlowCollector

class NickNameEventCollector(
    val onNavigateNext: () -> Unit,
    val onError: (Any) -> Unit,
    val viewModel: NickNameViewModel
) : FlowCollector<NickNameEvent> {
    override suspend fun emit(value: NickNameEvent) {
        if (value is NickNameEvent.NavigateToNextScreenEvent) {
            this.onNavigateNext()
        } else if (value is NickNameEvent.NavigateToErrorScreenEvent) {
            // Any other event type falls through and is ignored. No message override is passed, so
            // only the error object is given.
            ErrorHelper.handleServiceError(
                error = value.error,
                errorMessage = null,
                onDismiss = TooltipNoOpAction,
                errorCallback = ScreenNavigationCallback(onError),
                tooltipCallback = NickNameErrorCallback(viewModel),
            )
        }
    }
}
