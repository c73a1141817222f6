/*
 * Starts a transfer from the history screen as a no-argument function, recording the start in
 * analytics first.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.TransferHistoryViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.analytics.TransferHistoryAnalytics

internal class StartTransferAction(
    private val analytics: TransferHistoryAnalytics,
    private val viewModel: TransferHistoryViewModel
) : () -> Unit {

    override fun invoke() {
        // The event is sent before initTransfer runs, so it is already recorded if the transfer
        // call fails.
        analytics.sendEvent(Event.TRANSFER_HISTORY_STARTED)
        viewModel.initTransfer()
    }
}
