/*
 * Holds the arguments for TipTooltipWithAnimation so a tooltip can be stored as a value and drawn
 * later by calling it.
 */
package com.cynorix.main.presentation.components

import androidx.compose.runtime.Composable

data class TipTooltipWithAnimationContent(
        val text: String,
        val position: Int,
        val iconRes: Int? = null,
        val width: Int,
        val contentDescription: String,
)
{
    @Composable
    operator fun invoke()
    {
        TipTooltipWithAnimation(text, position, iconRes, width, contentDescription)
    }
}
