package com.cynorix.main.presentation.installments

import com.cynorix.main.data.model.carousel.PaymentMethod

/**
 * Handles the click event and triggers the OnContinueClicked action.
 *
 * @param onSelect The lambda function to be invoked with the selected action.
 * @param method The payment method context for the event.
 */
class ContinueClickHandler(
    val onSelect: (InstallmentsSelectorActions) -> Unit,
    val method: PaymentMethod,
) : Function0<Unit> {
    /**
     * Each call sends a new OnContinueClicked that carries the method captured at construction.
     * This is the same action ContinueButtonClick sends.
     */
    override fun invoke() {
        onSelect(
            InstallmentsSelectorActions.OnContinueClicked(
                paymentMethod = method
            )
        )
    }
}
