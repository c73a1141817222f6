/*
 * Composable slot that draws the simple bank icon, sized and coloured from the supplied theme
 * provider.
 */
package ar.com.velnorex.modo.sdks.design_system.extendedlayoutcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class BankIconContent(
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Looked up during composition, so the accessibility label comes from the current string
        // resources.
        val contentDescription = stringResource(R.string.a11y_extended_layout_icon)

        // Width and height both use xLarge, which keeps the icon square; the tint comes from the
        // theme's default color and the background from its white color.
        Icon(
            iconResId = R.drawable.icon_simple_bank,
            contentDescription = contentDescription,
            tint = themeProvider.colors.default,
            background = themeProvider.colors.white,
            width = themeProvider.iconDimension.xLarge, height = themeProvider.iconDimension.xLarge,
        )
    }
}
