/*
 * Draws the design-system error-connection icon as a composable function object. It uses the
 * theme's xxLarge icon dimension for both width and height and gives the icon a decoded content
 * description for accessibility.
 */
package ar.com.velnorex.modo.sdks.modo_feed.ui2

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.R as DesignR
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder

class ErrorIconContent(
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Width and height take the same theme value, so the icon is always square.
        Icon(
            provider = themeProvider,
            iconResId = DesignR.drawable.icon_simple_error_connection,
            contentDescription = StringDecoder.decode("GDYG"),
            width = themeProvider.iconDimension.xxLarge,
            height = themeProvider.iconDimension.xxLarge
        )
    }
}
