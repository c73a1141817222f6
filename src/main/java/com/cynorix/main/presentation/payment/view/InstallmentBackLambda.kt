package com.cynorix.main.presentation.payment.view

/**
 * Lambda wrapper class for installment back navigation.
 */
class InstallmentBackLambda(
    private val fragment: PaymentInstallmentSelectorFragment
) : Function0<Unit> {
    /**
     * Used as the back callback of the installments selector screen.
     */
    override fun invoke() {
        fragment.navigateBack()
    }
}
