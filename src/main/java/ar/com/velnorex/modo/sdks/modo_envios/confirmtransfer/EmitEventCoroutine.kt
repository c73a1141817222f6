/*
 * Sends a confirm-transfer event into the view model's event stream from a coroutine.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel

/**
 * Emits [event] on the view model's event flow.
 */
internal suspend fun emitEventCoroutine(viewModel: ConfirmTransferViewModel, event: ConfirmTransferEvent) {
    // Goes straight to the backing flow, so any collector of it receives the event.
    viewModel._eventFlow.emit(event)
}
