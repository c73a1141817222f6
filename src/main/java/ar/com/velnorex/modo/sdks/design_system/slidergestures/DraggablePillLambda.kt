/*
 * Stores a horizontal span from startX to endX at height y with a color, and when invoked as a
 * composable () -> Unit passes them by name to DraggablePill.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.slider.DraggablePill

// Class representing a lambda for the DraggablePill component
class DraggablePillLambda(
    private val startX: Float,
    private val endX: Float,
    private val y: Float,
    private val color: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The wrapper enforces no order between startX and endX.
        DraggablePill(
            startX = startX,
            endX = endX,
            y = y,
            color = color
        )
    }
}
