/*
 * Once the payment is loaded, processes its payment methods on the fragment, then fetches rewards
 * and installments or shows the unsupported-methods error.
 */
package com.cynorix.main.presentation.ecommerce.view

internal class PaymentLoadedHandler(val fragment: EcommerceStartFragment) : (Boolean) -> Unit {
    override fun invoke(paymentLoaded: Boolean) {
        if (paymentLoaded) {
            fragment.viewModel.payment.let { payment ->
                fragment.processPaymentMethods(payment)
                if (fragment.hasSupportedPaymentMethods()) fragment.fetchForRewardsAndInstallments(payment)
                else fragment.navigateToUnsupportedPaymentMethodsError()
            }
        }
    }
}
