/*
 * On click, stores the reason in the shared state, reports it to onSelected, then calls
 * onDismiss(false). The state is written first, so it already holds the reason when both callbacks
 * run.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason.TransferReason

class TransferReasonClickAction(
    private val reasonState: MutableState<TransferReason?>,
    private val transferReason: TransferReason,
    private val onSelected: (TransferReason) -> Unit,
    private val onDismiss: (Boolean) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        reasonState.value = transferReason
        onSelected(transferReason)
        onDismiss(false)
    }
}
