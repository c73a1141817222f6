/*
 * Reacts to a readiness flag from the fragment. On true it processes the payment argument, then
 * fetches rewards and installments, or navigates to the unsupported-methods error when no
 * supported method remains. On false it does nothing.
 */
package com.cynorix.main.presentation.prismav1

class PaymentMethodsReadyHandler(
    private val fragment: PaymentPrismaV1Fragment
) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        if (ready) {
            fragment.processPaymentMethods(fragment.paymentArg)
            if (fragment.hasSupportedPaymentMethods()) {
                fragment.fetchForRewardsAndInstallments()
            } else {
                fragment.navigateToUnsupportedPaymentMethodsError()
            }
        }
    }
}
