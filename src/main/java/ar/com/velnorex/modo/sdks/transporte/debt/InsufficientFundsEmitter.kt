/*
 * Puts the debt screen into its insufficient-funds error by writing a UiState.Error straight into
 * the view model's state. The error is built from a decoded title and from the bank data and total
 * debt of the view model's current debt.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.DebtViewModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import app.strings.StringDecoder

internal class InsufficientFundsEmitter(
    private val viewModel: DebtViewModel,
) {
    /**
     * Reads viewModel.debt only when invoked, so the error reflects the debt held at that moment.
     * Each call replaces whatever state was showing before.
     */
    operator fun invoke() {
        viewModel._uiState.value = UiState.Error(
            ErrorState.DebtPaymentInsufficientFunds(
                title = StringDecoder.decode("GMRR"),
                bankData = viewModel.debt.bankData,
                totalDebt = viewModel.debt.debtsData.totalDebt,
            ),
        )
    }
}
