package ar.com.velnorex.modo.sdks.design_system.components.tooltip

import androidx.compose.ui.Alignment

/**
 * Definition to adapt the view to fix the arrow when you draw the tooltip
 * @param onTop This property let the component places the arrow on the top or bottom.
 * @param alignment Alignment to place the arrow in Left, right or center.
 */
data class TooltipArrowPositionStyle(
    val onTop: Boolean,
    val alignment: Alignment.Horizontal
)
