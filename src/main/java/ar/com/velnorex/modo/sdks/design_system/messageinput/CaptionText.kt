/*
 * Draws a single text in the theme's gray text color and caption regular style.
 * DecorationBoxContent uses it as the placeholder of the message field.
 */
package ar.com.velnorex.modo.sdks.design_system.messageinput

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class CaptionText(
    private val themeProvider: ThemeProvider,
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = text,
            color = themeProvider.colors.textGray,
            style = themeProvider.typography.captionRegular
        )
    }
}
