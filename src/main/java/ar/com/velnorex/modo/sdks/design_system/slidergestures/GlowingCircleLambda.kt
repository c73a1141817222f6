/*
 * Captures a center point, a radius, a color and the theme, and when invoked as a composable () ->
 * Unit forwards them by name to GlowingCircle.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.slider.GlowingCircle
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

// Class representing a lambda for the GlowingCircle component
class GlowingCircleLambda(
    private val x: Float,
    private val y: Float,
    private val radius: Float,
    private val color: Color,
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // radius is forwarded without clamping, so a zero or negative value reaches GlowingCircle
        // exactly as given.
        GlowingCircle(
            x = x,
            y = y,
            radius = radius,
            color = color,
            themeProvider = themeProvider
        )
    }
}
