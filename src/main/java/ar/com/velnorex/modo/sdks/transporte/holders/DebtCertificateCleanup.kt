/*
 * Deletes the certificates stored for the given debt under the account's id. It then emits a
 * GoToStartDestination event on the shared view model's event flow, carrying the start destination
 * that the view model computes from the origin, account and debt.
 */
package ar.com.velnorex.modo.sdks.transporte.holders

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.SharedTransportViewModel
import ar.com.velnorex.modo.sdks.transporte.main.SharedTransportEvent

/**
 * Handles certificate deletion and the corresponding navigation for a debt model.
 */

suspend fun debtCertificateCleanup(
    viewModel: SharedTransportViewModel,
    debt: DebtModel,
    account: AccountModel,
    origin: String,
) {
    viewModel.deleteCertificatesByDebt(debt, account.accountId)
    // This runs only after deleteCertificatesByDebt returns, so navigation always follows the
    // deletion.
    viewModel._eventFlow.emit(
        SharedTransportEvent.GoToStartDestination(
            viewModel.getStartDestination(
                origin = origin,
                account = account,
                debt = debt,
            ),
        ),
    )
}
