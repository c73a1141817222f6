package ar.com.velnorex.modo.sdks.design_system.tooltip

import androidx.compose.ui.graphics.GraphicsLayerScope
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipArrowPositionStyle

/**
 * Being a GraphicsLayerScope function, an instance can be passed wherever a graphicsLayer block is
 * expected.
 */
internal class TooltipRotationModifier(
    private val style: TooltipArrowPositionStyle,
) : Function1<GraphicsLayerScope, Unit> {

    // Flips the arrow vertically when it is not placed on top.
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // 180 degrees about the X axis mirrors the arrow top-to-bottom.
        graphicsLayerScope.rotationX = if (style.onTop) 0f else 180f
    }
}
