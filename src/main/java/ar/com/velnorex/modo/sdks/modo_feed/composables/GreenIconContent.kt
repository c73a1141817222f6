/*
 * Draws a fixed design-system icon tinted with the theme's greenDefault color, as a reusable
 * composable lambda.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.commons.utils.iconsMapper
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

internal class GreenIconContent(
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            iconResId = iconsMapper(StringDecoder.decode("GDjz")),
            contentDescription = StringDecoder.decode("GDjC"),
            tint = theme.colors.greenDefault
        )
    }
}
