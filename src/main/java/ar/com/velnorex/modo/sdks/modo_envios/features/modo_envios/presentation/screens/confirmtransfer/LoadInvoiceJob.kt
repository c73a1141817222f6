/*
 * Fetches the invoice for the transfer with state.id and shares it. On success, the returned
 * imageUrl is stored in the view model's UI state and passed to shareInvoice. On error, the
 * failure is logged and a NavigateToErrorScreenEvent is emitted.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer

import android.content.Context
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics.TransferSuccessAnalytics
import kotlinx.coroutines.flow.update

class LoadInvoiceJob(
    val viewModel: ConfirmTransferViewModel,
    val state: ConfirmTransferState,
    val context: Context,
    val analytics: TransferSuccessAnalytics,
) {
    suspend fun run() {
        viewModel.getInvoiceUseCase.invoke(state.id).let { result ->
            if (result.isSuccess()) {
                result.item?.let { invoiceResponse ->
                    viewModel._uiState.update { it.copy(invoiceUrl = invoiceResponse.imageUrl) }
                    // Passes a copy of the state with the new URL, because state was captured at
                    // construction and still holds the earlier invoiceUrl.
                    viewModel.shareInvoice(
                        context = context,
                        state = state.copy( invoiceUrl = invoiceResponse.imageUrl),
                        analytics = analytics,
                    )
                }
            }
            result.error?.let { error ->
                viewModel.logger.error(StringDecoder.decode("GmftX"), StringDecoder.decode("GmftF") + error.error)
                viewModel.emitEvent(ConfirmTransferEvent.NavigateToErrorScreenEvent(error))
            }
        }
    }
}
