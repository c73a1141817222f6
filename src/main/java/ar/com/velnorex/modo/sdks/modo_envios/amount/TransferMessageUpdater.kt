/*
 * Stores the typed transfer message in the view model's transfer state, then runs its early-alert
 * checks again.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel
import kotlinx.coroutines.flow.update

class TransferMessageUpdater(
    private val viewModel: AmountViewModel
) {
    suspend fun update(value: String) {
        viewModel._transferState.update {
            // An empty string is stored as null, so clearing the field removes the message.
            it.copy(message = value.ifEmpty { null })
        }
        viewModel.checkEarlyAlerts()
    }
}
