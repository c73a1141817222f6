/*
 * Stores a label, a modifier, an enabled flag and a theme, and renders a BankImage from them when
 * invoked as a composable slot.
 */
package ar.com.velnorex.modo.sdks.design_system.extendedlayoutcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.BankImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class BankImageContent(
    private val label: String,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The caller's modifier is handed to BankImage untouched, and this wrapper adds no layout
        // of its own.
        BankImage(
            label = label,
            modifier = modifier,
            enabled = enabled,
            themeProvider = themeProvider,
        )
    }
}
