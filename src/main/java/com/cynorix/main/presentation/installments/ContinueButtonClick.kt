/*
 * Wraps the payment method in an OnContinueClicked action and passes it to onSelect each time the
 * continue button is clicked.
 */
package com.cynorix.main.presentation.installments

import com.cynorix.main.data.model.carousel.PaymentMethod

/**
 * Handles the click event and triggers the OnContinueClicked action.
 */
class ContinueButtonClick(
    val onSelect: (InstallmentsSelectorActions) -> Unit,
    val method: PaymentMethod
) : Function0<Unit> {
    override fun invoke() {
        onSelect(
            InstallmentsSelectorActions.OnContinueClicked(
                paymentMethod = method
            )
        )
    }
}
