/*
 * Holds a divider thickness and a theme provider, and when invoked inside composition renders
 * FullWidthHorizontalDividerWithShadow with both values passed through unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.FullWidthHorizontalDividerWithShadow

internal class FullWidthDividerComposableLambda(
    private val dividerThickness: Dp,
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() =
        FullWidthHorizontalDividerWithShadow(
            dividerThickness = dividerThickness,
            themeProvider = themeProvider
        )
}
