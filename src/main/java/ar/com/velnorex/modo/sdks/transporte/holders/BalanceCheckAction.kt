/*
 * Checks whether a balance request may go on to navigation or must end in a balance-unavailable
 * error, based on the route and on whether a debt is present.
 */
package ar.com.velnorex.modo.sdks.transporte.holders

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.SharedTransportViewModel

import app.strings.StringDecoder

internal suspend fun balanceCheckAction(
    route: String,
    debt: DebtModel?,
    viewModel: SharedTransportViewModel,
    account: AccountModel
) {
    // Only the route equal to the decoded constant may proceed with a null debt; any other route
    // needs a debt.
    if (route != StringDecoder.decode("GjOm") && debt == null) {
        viewModel.emitError(CustomException.BalanceNotAvailableException())
    } else {
        viewModel.proceedToDestination(account, route, debt)
    }
}
