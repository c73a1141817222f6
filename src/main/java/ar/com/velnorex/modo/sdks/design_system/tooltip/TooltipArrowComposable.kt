/*
 * Captures a tooltip style and an arrow position style, and calls TooltipArrow with both, in that
 * order, when invoked in composition. This lets the arrow be handed around as a single value.
 */
package ar.com.velnorex.modo.sdks.design_system.tooltip

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipArrow
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipArrowPositionStyle
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipStyle

internal class TooltipArrowComposable(
    private val style: TooltipStyle,
    private val arrowStyle: TooltipArrowPositionStyle,
) {

    @Composable
    operator fun invoke() {
        TooltipArrow(
            style,
            arrowStyle,
        )
    }
}
