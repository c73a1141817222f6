/*
 * Wraps AmountSectionConfirm in a class that holds its data and theme from construction, so
 * calling the instance renders the section.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Composable wrapper for AmountSectionConfirm
 */
class AmountSectionConfirmComposable(
    private val data: AmountSectionData,
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() {
        AmountSectionConfirm(data, themeProvider)
    }
}
