/*
 * Wraps a call to AnimatedIcon in an object that is itself a composable () -> Unit. The icon's
 * position, offsets, size, colors, label, progress state and theme are captured once, and the
 * wrapper can go wherever a composable content lambda is expected. Each constructor value goes to
 * AnimatedIcon unchanged and by name on every invocation.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.slider.AnimatedIcon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

// Class representing a lambda for the AnimatedIcon component
class AnimatedIconLambda(
    private val startX: Float,
    private val startY: Float,
    private val width: Float,
    private val height: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val iconRes: Int?,
    private val label: String?,
    private val backgroundColor: Color,
    private val tint: Color?,
    private val progressState: State<Float>,
    private val enabled: Boolean,
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    /**
     * progressState goes through as the State holder rather than its current value, so this invoke
     * never reads it and a new progress value needs no new wrapper.
     */
    @Composable
    override fun invoke() {
        // Call the AnimatedIcon composable function with the required parameters
        AnimatedIcon(
            startX = startX,
            startY = startY,
            width = width,
            height = height,
            offsetX = offsetX,
            offsetY = offsetY,
            iconRes = iconRes,
            label = label,
            backgroundColor = backgroundColor,
            tint = tint,
            progressState = progressState,
            enabled = enabled,
            themeProvider = themeProvider
        )
    }
}
