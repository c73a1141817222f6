/*
 * Bundles the view state, the transfer state, one transfer reason and its click handler, so the
 * reason chip can be rendered through a no-argument composable call. Invoking it passes all four
 * values to ShowChipTransferReason unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.ShowChipTransferReason

class ShowChipTransferReasonContent(
    private val viewState: AmountViewState,
    private val transferState: TransferState,
    private val transferReason: TransferReason,
    private val onReasonClick: (TransferReason) -> Unit,
) {
    /**
     * Callable only from a composable context, because it emits the chip.
     */
    @Composable
    operator fun invoke() {
        ShowChipTransferReason(
            viewState = viewState,
            transferState = transferState,
            transferReason = transferReason,
            onReasonClick = onReasonClick,
        )
    }
}
