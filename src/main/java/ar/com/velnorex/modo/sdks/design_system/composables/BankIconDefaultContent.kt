/*
 * Renders a fixed bank drawable through the design-system Icon as slot content, tinted with the
 * theme's default color on the theme's white background.
 */
package ar.com.velnorex.modo.sdks.design_system.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

// Fallback bank icon; a missing size falls back to the theme's small icon dimension.
internal class BankIconDefaultContent(
    val size: Dp?,
    val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The same value is used for both width and height, so the icon is always square; for
        // example a null size gives small by small.
        Icon(
            width = size ?: themeProvider.iconDimension.small, height = size ?: themeProvider.iconDimension.small,
            iconResId = R.drawable.icon_simple_bank,
            tint = themeProvider.colors.default,
            background = themeProvider.colors.white,
        )
    }
}
