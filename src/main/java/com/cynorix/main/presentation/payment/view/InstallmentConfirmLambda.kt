/*
 * Handles the installment selector's confirm action: the chosen option is recorded on the
 * fragment, then navigation to confirmation carries the optional channel code and transaction
 * data.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.installments.InstallmentOption

/**
 * Lambda wrapper class for installment confirmation.
 */
class InstallmentConfirmLambda(
    private val fragment: PaymentInstallmentSelectorFragment
) : Function3<InstallmentOption, String?, String?, Unit> {
    override fun invoke(installment: InstallmentOption, newChannelCode: String?, newMobileTransactionCreateData: String?) {
        // The option is stored before navigation starts, so navigateToConfirmation runs after the
        // params are added.
        fragment.addPaymentParams(installment)
        fragment.navigateToConfirmation(newChannelCode, newMobileTransactionCreateData)
    }
}
