/*
 * Holds a theme provider and renders RecipientDescriptionPreview with it whenever Compose invokes
 * this content function.
 */
package ar.com.velnorex.modo.sdks.design_system.d1

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.recipientdescription.RecipientDescriptionPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class RecipientDescriptionPreviewLambda(
    private val provider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = RecipientDescriptionPreview(provider = provider)
}
