/*
 * Stores the arguments for the design-system Slider in an object that can be used as a composable
 * lambda. Each invocation composes Slider with the stored values, unchanged.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.slider.Slider
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class SliderComposableWrapper(
    private val trackColor: Color?,
    private val tickCount: Int?,
    private val stepLabel: String?,
    private val initialIndex: Int?,
    private val valueLabel: String?,
    private val activeColor: Color?,
    private val inactiveColor: Color?,
    private val thumbColor: Color?,
    private val disabledTrackColor: Color?,
    private val disabledThumbColor: Color?,
    private val borderColor: Color?,
    private val testTag: String?,
    private val onValueChange: ((Float) -> Unit)?,
    private val onValueChangeFinished: (() -> Unit)?,
    private val themeProvider: ThemeProvider?,
) : @Composable () -> Unit {
    /**
     * The values are fixed at construction, so showing different values needs a new wrapper
     * instance.
     */
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so this order must match Slider's parameter order.
        // Reordering either side can swap values of the same type, such as two colors or two
        // labels, without any compile error.
        Slider(
            trackColor,
            tickCount,
            stepLabel,
            initialIndex,
            valueLabel,
            activeColor,
            inactiveColor,
            thumbColor,
            disabledTrackColor,
            disabledThumbColor,
            borderColor,
            testTag,
            onValueChange,
            onValueChangeFinished,
            themeProvider
        )
    }
}
