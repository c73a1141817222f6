/*
 * Captures the view model, theme, payment method and navigation callbacks so that
 * InstallmentsSelectorScreen can be rendered later by invoking this object inside a composition.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.data.model.carousel.PaymentMethod

class InstallmentsSelectorScreenLambda(
    val viewModel: InstallmentsSelectorViewModel,
    val themeProvider: ThemeProvider,
    val paymentMethod: PaymentMethod,
    val navigationCallbacks: NavigationCallbacks,
) {
    @Composable
    operator fun invoke() {
        // All four captured values are forwarded unchanged, and this wrapper adds no state or
        // logic of its own.
        InstallmentsSelectorScreen(
            viewModel = viewModel,
            themeProvider = themeProvider,
            paymentMethod = paymentMethod,
            navigationCallbacks = navigationCallbacks,
        )
    }
}
