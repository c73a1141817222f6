/*
 * Runs when an account is chosen. A general boolean config decides whether the flow first goes
 * through the balance check or proceeds at once with the amount cleared. The class is itself a
 * no-argument function, so it can be passed as a callback.
 */
package ar.com.velnorex.modo.sdks.transporte.holders

import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.SharedTransportViewModel

import app.strings.StringDecoder

import kotlinx.coroutines.launch

internal class ProceedWithAccountAction(
    private val viewModel: SharedTransportViewModel,
    private val account: AccountModel,
    private val route: String,
    private val debt: DebtModel?
) : () -> Unit {

    override fun invoke() {
        val shouldCheckBalance = viewModel.configProvider.getGeneralBooleanConfig(StringDecoder.decode("GjOt"))
        
        if (shouldCheckBalance) {
            // invoke cannot suspend, so the suspending check runs in a coroutine on the view
            // model's scope and is cancelled along with it.
            viewModel.viewModelScope.launch {
                balanceCheckAction(route, debt, viewModel, account)
            }
        } else {
            // Without the check, a null amount is stored on the view model before navigating.
            val updatedAccount = account.copy(amount = null)

            viewModel.accountModel = updatedAccount
            viewModel.proceedToDestination(updatedAccount, route, debt)
        }
    }
}
