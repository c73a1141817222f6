/*
 * Supplies the Compose content for PaymentInstallmentSelectorFragment. It reads the payment from
 * the nav args and shows InstallmentsSelectorScreen, wired to back, confirm, CVV, loan and error
 * callback objects that all forward to the same fragment.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable

import com.cynorix.main.presentation.installments.InstallmentsSelectorScreen
import com.cynorix.main.presentation.installments.NavigationCallbacks

/**
 * Wrapper class for installments selector screen composable content.
 */
class InstallmentsSelectorContent(
    private val fragment: PaymentInstallmentSelectorFragment
) {
    @Composable
    operator fun invoke() {
        val payment = fragment.safeArgs.payment
        val method = payment.method

        // With a null payment method nothing is composed, so the screen stays empty.
        if (method != null) {
            // New callback instances are built on every recomposition because none are remembered.
            InstallmentsSelectorScreen(
                method = method,
                callbacks = NavigationCallbacks(
                    InstallmentBackLambda(fragment),
                    InstallmentConfirmLambda(fragment),
                    InstallmentCvvLambda(fragment),
                    InstallmentLoanLambda(fragment),
                    InstallmentErrorLambda(fragment)
                )
            )
        }
    }
}
