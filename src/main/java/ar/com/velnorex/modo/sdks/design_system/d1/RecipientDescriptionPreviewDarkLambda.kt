/*
 * Holds a theme provider and, when invoked inside a composition, renders
 * RecipientDescriptionPreviewDark with that provider.
 */
package ar.com.velnorex.modo.sdks.design_system.d1

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.recipientdescription.RecipientDescriptionPreviewDark
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class RecipientDescriptionPreviewDarkLambda(
    private val provider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = RecipientDescriptionPreviewDark(provider = provider)
}
