/*
 * Opens the loan bottom sheet from the installment selector, first storing the currently selected
 * installment, if any, as payment params.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.presentation.installments.InstallmentsSelectorUiState

/**
 * Lambda wrapper class for loan navigation from installments.
 */
class InstallmentLoanLambda(
    private val fragment: PaymentInstallmentSelectorFragment
) : Function0<Unit> {
    /**
     * The cast requires the view model's current state to be InstallmentsSelectorUiState,
     * otherwise it throws; with no selection the sheet still opens with no params added.
     */
    override fun invoke() {
        (fragment.viewModel.currentUiState as InstallmentsSelectorUiState).selectedInstallment
            ?.let { installment ->
                fragment.addPaymentParams(installment)
            }
        fragment.showLoanBottomSheet()
    }
}
