/*
 * Click handler for the share action. It flags sharing as in progress, records the share tap in
 * analytics, and then asks the view model either to share the invoice already held in state or to
 * fetch it first.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import android.content.Context
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics.TransferSuccessAnalytics

internal class ShareInvoiceClickAction(
    private val sharingState: MutableState<Boolean>,
    private val analytics: TransferSuccessAnalytics,
    private val state: ConfirmTransferState,
    private val viewModel: ConfirmTransferViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The flag is set before any view model call. When the same state is watched by
        // ResetStateOnResumeObserver, it is cleared again once the screen resumes.
        sharingState.value = true
        analytics.sendEvent(Event.TRANSFER_SUCCESS_SHARE_TAPPED)

        // A null invoice and an empty invoice both lead to getInvoice.
        if (!state.invoice.isNullOrEmpty()) {
            viewModel.shareInvoice(context, state, analytics)
        } else {
            viewModel.getInvoice(context, state, analytics)
        }
    }
}
