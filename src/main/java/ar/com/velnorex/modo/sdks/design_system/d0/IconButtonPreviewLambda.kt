/*
 * Captures a theme provider and, when invoked inside a composition, renders IconButtonPreview with
 * that provider.
 */
package ar.com.velnorex.modo.sdks.design_system.d0

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class IconButtonPreviewLambda(
    private val provider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = IconButtonPreview(provider)
}
