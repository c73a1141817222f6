/*
 * Holds the resolved styling for an amount row: its description text style, amount size, vertical
 * alignment of the content, and top and bottom padding.
 */
package ar.com.velnorex.modo.sdks.design_system.components.amountrow

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountSize

internal data class AmountRowProperties(
    val descriptionFont: TextStyle,
    val amountSize: AmountSize,
    val verticalAlignment: Alignment.Vertical,
    val contentTopPadding: Dp,
    val contentBottomPadding: Dp,
)
