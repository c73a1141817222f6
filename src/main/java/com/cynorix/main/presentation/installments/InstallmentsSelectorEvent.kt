package com.cynorix.main.presentation.installments

import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption

/**
 * Sealed, so a when over these events can be exhaustive, and each new subclass must be handled
 * there. NavigateToNextScreen leaves cvv and padding null unless they are passed, so receivers
 * cannot assume either is present.
 */
sealed class InstallmentsSelectorEvent {
    /**
     * Navigate to the next screen with the chosen installment.
     * @param installmentOption The selected installment option.
     * @param cvv The CVV, if any.
     * @param padding The padding, if any.
     */
    data class NavigateToNextScreen(
        val installmentOption: InstallmentOption,
        val cvv: String? = null,
        val padding: String? = null

    ) : InstallmentsSelectorEvent()

    /**
     * Navigate to the CVV flow.
     * @param relatedPaymentMethod The selected payment method, if any.
     * @param selectedInstallment The selected installment option.
     */
    data class NavigateToCvv(
        val relatedPaymentMethod: PaymentMethod?,
        val selectedInstallment: InstallmentOption
    ) : InstallmentsSelectorEvent()

    /**
     * An event to show an error message to the user.
     * @param message The error message to display.
     */
    data class OnError(val message: String) : InstallmentsSelectorEvent()
}
