/*
 * Submits a transfer between accounts, built from the current UI state, and records the result in
 * that state. isLoading is set before the call. A successful transfer fills in id, both accounts,
 * note, gif, invoice URL and sharing message and marks isCompleted. A failure resets loading, logs
 * the error text and emits NavigateToErrorScreenEvent.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer

import app.strings.StringDecoder
import kotlinx.coroutines.flow.update

class MakeBetweenAccountTransferJob(val viewModel: ConfirmTransferViewModel) {
    suspend fun run() {
        viewModel._uiState.update { it.copy(isLoading = true) }
        viewModel.makeBetweenAccountTransferUseCase
            .invoke(viewModel.getBetweenAccountTransfer(viewModel.uiState.value))
            .let { result ->
                if (result.isSuccess()) {
                    result.item?.let { transfer ->
                        viewModel._uiState.update {
                            it.copy(
                                id = transfer.id,
                                isLoading = false,
                                isCompleted = true,
                                fromAccount = transfer.fromAccount,
                                toAccount = transfer.toAccount,
                                note = transfer.note,
                                gifUrl = transfer.gifUrl,
                                invoiceUrl = transfer.invoice,
                                sharingMessage = transfer.sharingMessage
                            )
                        }
                    }

                }
                result.error?.let { error ->
                    viewModel.logger.error(StringDecoder.decode("Gmfta"), StringDecoder.decode("GmftQ") + error.error)
                    // Loading is cleared before the event is emitted, so the flag is already false
                    // when the error collector reacts.
                    viewModel._uiState.update { it.copy(isLoading = false) }
                    viewModel.emitEvent(ConfirmTransferEvent.NavigateToErrorScreenEvent(error))
                }
            }
    }
}
