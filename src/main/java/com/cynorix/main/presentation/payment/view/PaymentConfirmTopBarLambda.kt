/*
 * Composable wrapper that passes its four arguments, in order, to PaymentConfirmTopBar and adds no
 * state or logic.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/** Re-invokes the confirm top bar on recomposition. */
@Composable
private fun PaymentConfirmTopBarLambda(
    isReadyToNavigate: Boolean,
    backContentDescription: Int,
    onBackClick: () -> Unit,
    themeProvider: ThemeProvider
) {
    // Arguments are positional, so their order must match PaymentConfirmTopBar's parameters.
    PaymentConfirmTopBar(
        isReadyToNavigate,
        backContentDescription,
        onBackClick,
        themeProvider
    )
}
