/*
 * Updates the view model's transfer state with a new amount string, then runs the view model's
 * early alert checks, so those checks see the updated amount; it must be called from a coroutine.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel
import kotlinx.coroutines.flow.update

class AmountStateUpdater(
    private val viewModel: AmountViewModel
) {

    suspend operator fun invoke(
        amount: String
    ) {
        viewModel._transferState.update { old ->
            old.copy(
                amount = amount
            )
        }
        viewModel.checkEarlyAlerts()
    }
}
