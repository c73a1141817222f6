/*
 * Renders StoreDefaultIcon with the captured theme provider when invoked inside composition; it
 * takes no other input.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.StoreDefaultIcon

internal class StoreDefaultIconComposableLambda(
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() =
        StoreDefaultIcon(themeProvider = themeProvider)
}
