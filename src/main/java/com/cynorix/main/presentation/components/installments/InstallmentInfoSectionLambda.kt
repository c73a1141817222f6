/*
 * Captures a model, a theme and a modifier. When invoked inside composition, it renders
 * InstallmentInfoSection with exactly those arguments.
 */
package com.cynorix.main.presentation.components.installments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class InstallmentInfoSectionLambda(private val model: RadioButtonFeeModel, private val themeProvider: ThemeProvider, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        InstallmentInfoSection(model, themeProvider, modifier)
    }
}
