/*
 * Composable that stacks a small icon above a caption, both centered, on a white background taken
 * from the theme. Every size, color and text style comes from themeProvider, so the look follows
 * whichever theme is passed in.
 */
package ar.com.velnorex.modo.sdks.design_system.carouselcallbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
@Suppress("FunctionNaming")
internal fun IconCaptionColumn(
    modifier: Modifier,
    themeProvider: ThemeProvider,
    iconRes: Int,
    text: String,
) {
    // The background is chained after the caller's modifier, so any padding the caller applies
    // sits outside the white fill.
    Column(
        modifier = modifier.background(themeProvider.colors.white),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Width and height both use iconDimension.small, which keeps the icon square. The caption
        // text doubles as the icon's content description.
        Icon(
            width = themeProvider.iconDimension.small, height = themeProvider.iconDimension.small,
            iconResId = iconRes,
            contentDescription = text,
            provider = themeProvider,
        )
        // The caption is drawn in the theme's black color using the captionMedium style.
        Text(
            text = text,
            style = themeProvider.typography.captionMedium,
            color = themeProvider.colors.black
        )
    }
}
