/*
 * Sealed set of selector actions, so a `when` over them can cover every case without an else
 * branch.
 */
package com.cynorix.main.presentation.installments

import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption

sealed interface InstallmentsSelectorActions {
    /**
     * Carries both the chosen option and its position.
     */
    data class OnInstallmentSelected(val installmentOption: InstallmentOption, val position: Int) : InstallmentsSelectorActions
    data class OnContinueClicked(val payment: PaymentMethod) : InstallmentsSelectorActions
    data object OnDismissDialog : InstallmentsSelectorActions
    data object OnLoanTermsAccepted : InstallmentsSelectorActions
}
