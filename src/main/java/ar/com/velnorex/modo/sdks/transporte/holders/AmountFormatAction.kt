/*
 * Turns a numeric amount, received as an untyped callback argument, into a formatted amount on a
 * copy of the account. It stores that copy on the shared view model and then navigates with it,
 * the route and the debt.
 */
package ar.com.velnorex.modo.sdks.transporte.holders

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.SharedTransportViewModel
import ar.com.velnorex.modo.sdks.transporte.utils.formatRawAmount

internal class AmountFormatAction(
    private val accountModel: AccountModel,
    private val viewModel: SharedTransportViewModel,
    private val route: String,
    private val debt: DebtModel
) : (Any?) -> Unit {

    override fun invoke(param1: Any?) {
        // The cast throws ClassCastException for any non-Number argument, null included, and
        // nothing after it runs.
        val rawAmount = (param1 as Number).toDouble()
        val updatedAccount = accountModel.copy(amount = rawAmount.formatRawAmount())

        viewModel.accountModel = updatedAccount
        viewModel.proceedToDestination(updatedAccount, route, debt)
    }
}
