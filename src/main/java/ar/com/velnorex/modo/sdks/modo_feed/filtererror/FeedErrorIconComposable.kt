/*
 * Draws the design system's error connection icon as an invokable composable that holds only the
 * theme provider, sized by the theme and given an accessibility description.
 */
package ar.com.velnorex.modo.sdks.modo_feed.filtererror

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder

/**
 * Composable for the error connection icon.
 */
class FeedErrorIconComposable(
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        // Width and height both read the theme's extra-large icon dimension, so the icon stays
        // square and follows the theme.
        Icon(
            provider = themeProvider,
            iconResId = R.drawable.icon_simple_error_connection,
            contentDescription = StringDecoder.decode("GD0G"),
            width = themeProvider.iconDimension.xLarge,
            height = themeProvider.iconDimension.xLarge,
        )
    }
}
