/*
 * Holds a click callback and a theme provider, and when invoked inside composition renders
 * LocationButton with both passed through unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.LocationButton

internal class LocationButtonComposableLambda(
    private val onClick: () -> Unit,
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() = LocationButton(
        onClick = onClick,
        themeProvider = themeProvider
    )
}
