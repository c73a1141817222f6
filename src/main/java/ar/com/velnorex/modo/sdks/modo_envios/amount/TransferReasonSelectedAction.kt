/*
 * Handles a chosen transfer reason: it sets the analytics flag that marks the reason list as
 * opened, then stores the reason in the view model. Every call sets the flag to true, and nothing
 * here resets it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

class TransferReasonSelectedAction(
    private val analytics: AmountAnalytics,
    private val viewModel: AmountViewModel,
) : (TransferReason) -> Unit {
    override operator fun invoke(reason: TransferReason) {
        analytics.setTransferReasonListOpened(newValue = true)
        viewModel.setSelectedTransferReason(reason)
    }
}
