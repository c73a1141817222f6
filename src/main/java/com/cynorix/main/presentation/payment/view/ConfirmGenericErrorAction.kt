package com.cynorix.main.presentation.payment.view

/**
 * Navigate on a generic error.
 */
internal class ConfirmGenericErrorAction(private val fragment: PaymentConfirmFragment) : () -> Unit {
    /**
     * It takes no error detail, so every generic error leads to the same navigation.
     */
    override fun invoke() {
        fragment.navigateToGenericError()
    }
}
