/*
 * Submits the confirmed transfer through the view model. It turns loading on, builds the request
 * from the current UI state and awaits the use case. A successful response with an item has its
 * transfer details copied into the state, with success set. An error is logged, loading is cleared
 * and the error screen event is emitted.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer

import app.strings.StringDecoder
import kotlinx.coroutines.flow.update

class ConfirmTransferSubmitLambda(
    private val viewModel: ConfirmTransferViewModel
) {
    suspend fun submit() {
        // Loading is set before the suspending call, so the UI shows progress while the use case
        // runs.
        viewModel._uiState.update {
            it.copy(loading = true)
        }
        val response = viewModel.makeUserTransferUseCase(
            viewModel.getUserTransfer(viewModel.uiState.value)
        )
        if (response.isSuccess) {
            // A successful response whose item is null leaves the state as it is.
            response.item?.let { transfer ->
                viewModel._uiState.update {
                    it.copy(
                        id = transfer.id,
                        loading = false,
                        success = true,
                        fromAccount = transfer.fromAccount,
                        toAccount = transfer.toAccount,
                        transferNote = transfer.note,
                        transferGifUrl = transfer.gifUrl,
                        invoice = transfer.invoice,
                        transferSharingMessage = transfer.sharingMessage
                    )
                }
            }
        }
        // This is checked on its own rather than as an else, so it runs whenever the response
        // carries an error, whatever isSuccess says.
        response.error?.let { error ->
            viewModel.logger.error(
                StringDecoder.decode("GmfQ"),
                StringDecoder.decode("GmfH") + error.error
            )
            // Loading is cleared before the navigation event is emitted, so the screen is not left
            // in a loading state after it navigates to the error screen.
            viewModel._uiState.update {
                it.copy(loading = false)
            }
            viewModel.emitEvent(ConfirmTransferEvent.NavigateToErrorScreenEvent(error))
        }
    }
}
