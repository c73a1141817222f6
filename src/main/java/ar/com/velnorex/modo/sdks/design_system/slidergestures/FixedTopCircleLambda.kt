/*
 * Keeps an x, y position and a color, and when invoked as a composable () -> Unit passes them by
 * name to FixedTopCircle.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.slider.FixedTopCircle

// Class representing a lambda for the FixedTopCircle component
class FixedTopCircleLambda(
    private val x: Float,
    private val y: Float,
    private val color: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // No size or radius is passed here, only position and color.
        FixedTopCircle(
            x = x,
            y = y,
            color = color
        )
    }
}
