/*
 * Renders the payment numpad screen with the logo from the shared session's QR response and the
 * payment from the fragment's arguments, sending back and continue to the fragment's navigation
 * methods.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import com.cynorix.main.main.MODOPagosSource

class PaymentNumpadComposable(private val fragment: PaymentNumpadFragment) {
    @Composable
    operator fun invoke() {
        val merchantLogoUrl = MODOPagosSource.session.qrResponse.merchantLogo
        // The first two parameters keep their defaults
        PaymentNumpadScreen(
            logoUrl = merchantLogoUrl,
            payment = fragment.safeArgs.payment,
            onBack = { fragment.navigateBack() },
            onContinue = { fragment.navigateToPaymentMethods() }
        )
    }
}
