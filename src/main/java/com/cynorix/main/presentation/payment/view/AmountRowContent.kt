/*
 * Holds the amount section data and theme provider so the AmountRow composable can be rendered
 * later by calling this object.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class AmountRowContent(
    private val data: AmountSectionData,
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() {
        AmountRow(data = data, themeProvider = themeProvider)
    }
}
