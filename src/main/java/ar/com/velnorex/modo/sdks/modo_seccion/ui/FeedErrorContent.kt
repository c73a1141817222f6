/*
 * Holds the texts, action and theme of a feed error state. Invoked as a composable, it forwards
 * them unchanged to FeedErrorComponent.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Action
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.FeedErrorComponent

internal class FeedErrorContent(
    private val title: String,
    private val message: String,
    private val buttonText: String,
    private val action: Action,
    private val provider: ThemeProvider,
) {

    @Composable
    operator fun invoke() {
        // The arguments are positional. title, message and buttonText are all Strings, so swapping
        // any of them would still compile but would show the wrong text.
        FeedErrorComponent(
            title,
            message,
            buttonText,
            action,
            provider,
        )
    }
}
