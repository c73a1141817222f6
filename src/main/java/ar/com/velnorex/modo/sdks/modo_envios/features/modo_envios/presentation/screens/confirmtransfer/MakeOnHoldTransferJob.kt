/*
 * Places a user transfer on hold, using a request built from the current UI state. Unlike the
 * completed-transfer jobs, success sets isOnHold instead of isCompleted. It copies only
 * fromAccount, note, gif URL and sharing message, leaving id, toAccount and invoiceUrl unchanged.
 * An error clears loading, is logged and triggers NavigateToErrorScreenEvent.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer

import app.strings.StringDecoder
import kotlinx.coroutines.flow.update

// Make transfer jobs
class MakeOnHoldTransferJob(val viewModel: ConfirmTransferViewModel) {
    suspend fun run() {
        viewModel._uiState.update { it.copy(isLoading = true) }
        viewModel.makeUserTransferOnHoldUseCase
            .invoke(viewModel.getUserTransferOnHold(viewModel.uiState.value))
            .let { result ->
                if (result.isSuccess()) {
                    // A success with no item leaves isLoading true, since only the two branches
                    // below reset it.
                    result.item?.let { transfer ->
                        viewModel._uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                isOnHold = true,
                                fromAccount = transfer.fromAccount,
                                note = transfer.note,
                                gifUrl = transfer.gifUrl,
                                sharingMessage = transfer.sharingMessage,

                            )
                        }
                    }

                }
                result.error?.let { error ->
                    viewModel.logger.error(StringDecoder.decode("GmfT"), StringDecoder.decode("GmfG") + error.error)
                    viewModel._uiState.update { it.copy(isLoading = false) }
                    viewModel.emitEvent(ConfirmTransferEvent.NavigateToErrorScreenEvent(error))
                }
            }
    }
}
