/*
 * Keeps a theme provider so that LoanWarningMessage can be drawn later by invoking this object in
 * a composition.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class LoanWarningMessageLambda(
    val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        LoanWarningMessage(themeProvider = themeProvider)
    }
}
