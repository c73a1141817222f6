/*
 * Wraps BankIcon as composable slot content, capturing the description, theme and two optional
 * sizes until invoke.
 */
package ar.com.velnorex.modo.sdks.design_system.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.components.accountdropdown.BankIcon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class BankIconContent(
    val contentDescription: String,
    val themeProvider: ThemeProvider,
    val width: Dp?,
    val height: Dp?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // width is forwarded as containerSize and height as imageSize, so they set container and
        // image sizes respectively.
        BankIcon(
            contentDescription = contentDescription,
            themeProvider = themeProvider,
            containerSize = width,
            imageSize = height,
        )
    }
}
