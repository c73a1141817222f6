/*
 * Captures a size, a fill color and an optional tint, icon resource and content description, and
 * when invoked as a composable () -> Unit forwards them by name to FixedBottomCircle.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.slider.FixedBottomCircle

// Class representing a lambda for the FixedBottomCircle component
class FixedBottomCircleLambda(
    private val size: Float,
    private val color: Color,
    private val tint: Color?,
    private val iconRes: Int?,
    private val contentDescription: String?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The nullable tint, iconRes and contentDescription reach the callee as null when not
        // supplied, because no defaults are filled in here.
        FixedBottomCircle(
            size = size,
            color = color,
            tint = tint,
            iconRes = iconRes,
            contentDescription = contentDescription
        )
    }
}
