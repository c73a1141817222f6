/*
 * Composable lambda that renders ListActionPreview with the captured theme, giving the preview a
 * fixed-theme content slot.
 */
package ar.com.velnorex.modo.sdks.design_system.j0

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.listaction.ListActionPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class ListActionPreviewLambda(
    private val theme: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ListActionPreview(themeProvider = theme)
    }
}
