/*
 * Composable slot that shows one fixed text, obtained from StringDecoder, in the theme's h4Bold
 * style and textLight color.
 */
package ar.com.velnorex.modo.sdks.design_system.extendedlayoutcontent

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class H4BoldTextContent(
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The text is decoded again on each recomposition, because the result is not remembered.
        Text(
            text = StringDecoder.decode("GZrG"),
            style = themeProvider.typography.h4Bold,
            color = themeProvider.colors.textLight,
        )
    }
}
