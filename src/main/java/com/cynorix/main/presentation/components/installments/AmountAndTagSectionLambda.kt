/*
 * Wraps a model and a theme so that a composable slot can call AmountAndTagSection with them
 * through invoke.
 */
package com.cynorix.main.presentation.components.installments

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class AmountAndTagSectionLambda(private val model: RadioButtonFeeModel, private val themeProvider: ThemeProvider) {
    @Composable
    operator fun invoke() {
        AmountAndTagSection(model, themeProvider)
    }
}
