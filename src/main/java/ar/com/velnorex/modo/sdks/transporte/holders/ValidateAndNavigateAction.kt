/*
 * Prepares entry into a route in a fixed order. It validates the input map, refreshes configs,
 * loads the account and then its debt. It then either waits for a balance before continuing or
 * navigates at once.
 */
package ar.com.velnorex.modo.sdks.transporte.holders

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.SharedTransportViewModel
import ar.com.velnorex.modo.sdks.transporte.main.Account

internal suspend fun validateAndNavigateAction(
    viewModel: SharedTransportViewModel,
    data: Map<String, String>,
    route: String
) {
    // If validation throws, none of the following steps run.
    val account: Account = viewModel.validateData(data, route)
    viewModel.updateConfigsUseCase()
    val accountModel: AccountModel = viewModel.getSingleAccountUseCase(account, route)
    // The account is stored before the debt lookup, so it stays on the view model even if that
    // lookup throws.
    viewModel.accountModel = accountModel

    val debt: DebtModel = viewModel.getDebtsUseCase(accountModel)

    if (viewModel.shouldObserveBalance(accountModel)) {
        viewModel.observeBalanceAndContinue(accountModel, route, debt)
    } else {
        viewModel.proceedToDestination(accountModel, route, debt)
    }
}
