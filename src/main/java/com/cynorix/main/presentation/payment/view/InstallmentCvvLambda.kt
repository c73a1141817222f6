/*
 * Handles the installment selector's CVV route: the chosen option is recorded on the fragment,
 * then navigation to CVV entry carries a payment method that may be null.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption

/**
 * Lambda wrapper class for CVV navigation from installments.
 */
class InstallmentCvvLambda(
    private val fragment: PaymentInstallmentSelectorFragment
) : Function2<PaymentMethod?, InstallmentOption, Unit> {
    override fun invoke(method: PaymentMethod?, option: InstallmentOption) {
        // Same order as the confirm path: params first, then navigation.
        fragment.addPaymentParams(option)
        fragment.navigateToCvv(method)
    }
}
