/*
 * Stores a text, a ThemeProvider and an action callback, and defers a FullScreenLoadingLayout call
 * until the holder is invoked from composable code, passing all three positionally.
 */
package ar.com.velnorex.modo.sdks.modo_envios.composehelpers

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.FullScreenLoadingLayout

internal class FullScreenLoadingContent(
    private val text: String,
    private val provider: ThemeProvider,
    private val onAction: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        FullScreenLoadingLayout(
            text,
            provider,
            onAction
        )
    }
}
