/*
 * Holds the icon, colors, corner radius, text style and paddings a tooltip uses, as an immutable
 * data class with generated equality and copy.
 */
package ar.com.velnorex.modo.sdks.design_system.components.tooltip

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The icon is nullable, so a style can leave it unset.
 */
data class TooltipStyle(
    val icon: Int?,
    val iconDescription: String,
    val iconTintColor: Color,
    val backgroundColor: Color,
    val strokeColor: Color,
    val textColor: Color,
    val cornerRadius: Dp,
    val font: TextStyle,
    val verticalPadding: Dp,
    val leftPadding: Dp,
    val rightPadding: Dp,
    val horizontalPadding: Dp
)
