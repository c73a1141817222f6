/*
 * Wraps an ErrorLottie render as a callable composable object, passing the stored color as the
 * container background and the theme provider through on each invoke.
 */
package ar.com.velnorex.modo.sdks.design_system.errorlottie

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.errorlottie.ErrorLottie
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class ErrorLottieContentLambda(
    private val color: Color?,
    private val themeProvider: ThemeProvider,
    private val changed: Int,
    private val changedDefault: Int
) {

    @Composable
    operator fun invoke() {
        ErrorLottie(containerBackground = color, themeProvider = themeProvider)
    }
}
