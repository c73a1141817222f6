package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.successlottie.SuccessLottie

/**
 * Renders the success animation and navigates to the success screen through its callback.
 */
internal class PendingSuccessContent(private val fragment: PaymentPendingFragment) {

    @Composable
    fun renderContent() {
        // Navigation runs only after the animation ends, so the success screen follows the full
        // lottie.
        SuccessLottie(
            onFinished = PendingSuccessNavigation(fragment),
        )
    }
}
