/*
 * Captures an optional icon resource, content description and tint plus the theme, and when
 * invoked as a composable () -> Unit hands them to SliderIcon.
 */
package ar.com.velnorex.modo.sdks.design_system.slidergestures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.slider.SliderIcon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

// Class representing a lambda for the SliderIcon component
class SliderIconLambda(
    private val iconRes: Int?,
    private val contentDescription: String?,
    private val tint: Color?,
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position rather than by name, so reordering SliderIcon's
        // parameters changes which value lands where.
        SliderIcon(iconRes, contentDescription, tint, themeProvider)
    }
}
