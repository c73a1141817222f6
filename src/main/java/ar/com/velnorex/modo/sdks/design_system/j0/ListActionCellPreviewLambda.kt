/*
 * Composable lambda that renders ListActionCellPreview with the theme captured at construction, so
 * the preview can be passed wherever a content slot is expected.
 */
package ar.com.velnorex.modo.sdks.design_system.j0

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.listaction.ListActionCellPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class ListActionCellPreviewLambda(
    private val theme: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ListActionCellPreview(themeProvider = theme)
    }
}
