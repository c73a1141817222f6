/*
 * Divider and text colors used to draw an amount row.
 */
package ar.com.velnorex.modo.sdks.design_system.components.amountrow

import androidx.compose.ui.graphics.Color

data class AmountRowColors(
    val dividerColor: Color,
    val textColor: Color,
)
