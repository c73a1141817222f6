/*
 * Shows an animated tip tooltip whose text comes from the fragment's string resources and whose
 * colors and font come from the given theme.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import com.cynorix.main.R
import com.cynorix.main.presentation.components.TipTooltipWithAnimation
import com.cynorix.main.presentation.theme.MPTheme

class TipTooltipComposable(private val fragment: PaymentSuccessFragment, private val theme: MPTheme) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match the parameter order of
        // TipTooltipWithAnimation.
        TipTooltipWithAnimation(
            fragment.getString(R.string.tip_tooltip_text),
            10,
            theme.colors.gray03,
            theme.colors.textLight,
            theme.fonts.medium
        )
    }
}
