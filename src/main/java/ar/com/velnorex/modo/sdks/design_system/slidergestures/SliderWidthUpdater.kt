/*
 * Turns a progress value into a width in dp and writes it into shared state through writeWidth.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.slider.writeWidth

internal class SliderWidthUpdater(
    private val startWidth: Float,
    private val endWidth: Float,
    private val widthState: MutableState<Dp>,
) : (Float) -> Unit {
    // Interpolates the width linearly between startWidth and endWidth
    override fun invoke(progress: Float) {
        // Example: startWidth 100, endWidth 40 and progress 0.25 give 75 + 10 = 85 dp. Progress is
        // not clamped, so values outside 0 to 1 go past either end.
        widthState.writeWidth(startWidth * (1f - progress).dp + (endWidth * (progress)).dp)
    }
}
