/*
 * Holds everything PaymentConfirmScreen needs: the payment, optional loyalty acceptance, loyalty
 * switch, navigation callbacks, view model and theme. It renders that screen when invoked inside
 * composition. All values are fixed at construction, so showing a different payment needs a new
 * instance.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel
import com.cynorix.main.presentation.payment.viewmodel.PaymentConfirmViewModel

internal class PaymentConfirmScreenLambda(
    private val payment: Payment,
    private val loyaltyAcceptance: LoyaltyAcceptanceModel?,
    private val loyaltyEnabled: Boolean,
    private val callbacks: PaymentConfirmNavigationCallbacks,
    private val viewModel: PaymentConfirmViewModel,
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        PaymentConfirmScreen(
            payment = payment,
            loyaltyAcceptance = loyaltyAcceptance,
            loyaltyEnabled = loyaltyEnabled,
            callbacks = callbacks,
            viewModel = viewModel,
            themeProvider = themeProvider,
        )
    }
}
