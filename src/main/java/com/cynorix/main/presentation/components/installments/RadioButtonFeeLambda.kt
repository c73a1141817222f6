/*
 * Bundles everything RadioButtonFee needs, including the enabled flag and the click callback, and
 * renders it when invoked during composition. The arguments pass through unchanged and in the same
 * order.
 */
package com.cynorix.main.presentation.components.installments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class RadioButtonFeeLambda(private val modifier: Modifier, private val model: RadioButtonFeeModel, private val enabled: Boolean, private val themeProvider: ThemeProvider, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        RadioButtonFee(modifier, model, enabled, themeProvider, onClick)
    }
}
