/*
 * Stores an icon button's size, theme provider, icon resource and packed color, and draws the
 * matching Icon whenever Compose invokes it as content.
 */
package ar.com.velnorex.modo.sdks.design_system.d0

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonSize
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeBaseStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder

internal class IconButtonIconLambda(
    private val size: IconButtonSize,
    private val provider: ThemeProvider,
    private val iconRes: Int,
    private val colorValue: ULong,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The icon's dimensions follow the size: SMALL gets regular width and medium height, while
        // LARGE gets medium width and large height. The ULong is turned into a Color for the
        // background, and the content description comes from a fixed encoded string.
        Icon(
            provider = provider,
            contentDescription = StringDecoder.decode("GuvG"),
            iconResId = iconRes,
            width = when (size) {
                IconButtonSize.SMALL -> ThemeBaseStyles.IconDimension.regular
                IconButtonSize.LARGE -> ThemeBaseStyles.IconDimension.medium
            },
            height = when (size) {
                IconButtonSize.SMALL -> ThemeBaseStyles.IconDimension.medium
                IconButtonSize.LARGE -> ThemeBaseStyles.IconDimension.large
            },
            background = Color(colorValue),
        )
    }
}
