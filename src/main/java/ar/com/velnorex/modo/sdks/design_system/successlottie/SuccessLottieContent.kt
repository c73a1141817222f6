/*
 * Returns a composable lambda that draws SuccessLottie with the five given colors, the finish
 * callback and the theme provider.
 */
package ar.com.velnorex.modo.sdks.design_system.successlottie

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.successlottie.SuccessLottie
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Suppress("FunctionName")
fun SuccessLottieContent(
    primary: Color,
    secondary: Color,
    tertiary: Color,
    border: Color,
    content: Color,
    onFinished: () -> Unit,
    themeProvider: ThemeProvider,
) = @Composable {
    // The content color is passed as strokeColor, while the other colors map to the parameters of
    // matching name.
    SuccessLottie(
        primaryColor = primary,
        secondaryColor = secondary,
        tertiaryColor = tertiary,
        borderColor = border,
        strokeColor = content,
        onFinished = onFinished,
        themeProvider = themeProvider,
    )
}
