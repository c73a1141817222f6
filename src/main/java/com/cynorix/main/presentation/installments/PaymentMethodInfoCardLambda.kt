/*
 * Captures a header, a modifier and a theme provider so that PaymentMethodInfoCard can be drawn
 * later by invoking this object in a composition, with all three values passed on unchanged.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class PaymentMethodInfoCardLambda(
    val item: InstallmentsHeader,
    val modifier: Modifier,
    val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        PaymentMethodInfoCard(
            item = item,
            modifier = modifier,
            themeProvider = themeProvider,
        )
    }
}
