/*
 * Shows the localized enter-amount text as a single Material 3 Text, taking its light text color
 * and bold h4 style from the given ThemeProvider.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import com.cynorix.main.R

@Composable
internal fun EnterAmountTitle(themeProvider: ThemeProvider) {
    Text(
        text = stringResource(R.string.enterAmount),
        color = themeProvider.colors.textLight,
        style = themeProvider.typography.h4Bold,
    )
}
