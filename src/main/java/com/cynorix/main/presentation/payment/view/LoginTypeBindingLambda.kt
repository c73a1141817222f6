package com.cynorix.main.presentation.payment.view

/**
 * Lambda wrapper class for change login type binding operation.
 */
class LoginTypeBindingLambda(
    private val fragment: PaymentPendingFragment,
    private val loginType: String
) {
    /**
     * Always passes false as the second argument, whatever login type is given.
     */
    operator fun invoke() {
        fragment.securePaymentManager.changeLoginTypeAndBindCardsIfNeeded(
            loginType,
            false
        )
    }
}
