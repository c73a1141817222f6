/*
 * Exposes the AmountPreview composable as a plain composable function object bound to one theme
 * provider, so it can be handed on as content.
 */
package ar.com.velnorex.modo.sdks.design_system.amount

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class AmountPreviewContent(
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AmountPreview(themeProvider)
    }
}
