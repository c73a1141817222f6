/*
 * Composable wrapper that renders the shared Header, passing the theme and back callback through
 * unchanged.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
internal fun PaymentNumpadHeaderWrapper(
    themeProvider: ThemeProvider,
    onBack: () -> Unit,
) {
    Header(themeProvider = themeProvider, onBack = onBack)
}
