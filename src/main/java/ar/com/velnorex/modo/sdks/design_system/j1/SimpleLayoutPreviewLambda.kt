/*
 * Composable lambda that renders SimpleLayoutPreview with the captured theme, so the preview can
 * be supplied as a content slot.
 */
package ar.com.velnorex.modo.sdks.design_system.j1

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.simplelayout.SimpleLayoutPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class SimpleLayoutPreviewLambda(
    private val theme: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SimpleLayoutPreview(themeProvider = theme)
    }
}
