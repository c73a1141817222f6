/*
 * Holds a start point, a size, three colors and the theme. When invoked as a composable () ->
 * Unit, it hands each value by name to AnimatedRainbowBackground.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.slider.AnimatedRainbowBackground
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

// Class representing a lambda for the AnimatedRainbowBackground component
class AnimatedRainbowBackgroundLambda(
    private val startX: Float,
    private val startY: Float,
    private val width: Float,
    private val height: Float,
    private val colorA: Color,
    private val colorB: Color,
    private val colorC: Color,
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The colors go through as colorA, colorB, colorC with no checks on them or on the size,
        // so a zero or negative width or height reaches the callee as given.
        AnimatedRainbowBackground(
            startX = startX,
            startY = startY,
            width = width,
            height = height,
            colorA = colorA,
            colorB = colorB,
            colorC = colorC,
            themeProvider = themeProvider
        )
    }
}
