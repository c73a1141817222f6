/*
 * Composable wrapper that renders SomeComponentPreview with the injected ThemeProvider, so the
 * preview can be passed around as one value.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.SomeComponentPreview

/**
 * Lambda que encapsula el preview del componente MerchantCardDescription.
 */
class MerchantCardPreviewLambda(
    private val themeProvider: ThemeProvider,
) {
    /**
     * Invoke it through the operator, from composable code only.
     */
    @Composable
    operator fun invoke() {
        SomeComponentPreview(themeProvider)
    }
}
