/*
 * Holds a track span, active and inactive colors, a stroke width and an enabled flag, and when
 * invoked as a composable () -> Unit forwards them by name to SliderTrack.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.slider.SliderTrack

// Class representing a lambda for the SliderTrack component
class SliderTrackLambda(
    private val trackStart: Float,
    private val trackEnd: Float,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val strokeWidth: Float,
    private val enabled: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // trackStart, trackEnd and strokeWidth pass through unchanged, so any unit conversion or
        // range check rests with the caller or with SliderTrack.
        SliderTrack(
            trackStart = trackStart,
            trackEnd = trackEnd,
            activeColor = activeColor,
            inactiveColor = inactiveColor,
            strokeWidth = strokeWidth,
            enabled = enabled
        )
    }
}
