/*
 * Wraps MerchantCardDescription in a composable object with no arguments, holding the title, the
 * description, the icon resource id and the theme until it is rendered.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.MerchantCardDescription

class MerchantCardDescriptionLambda(
    private val title: String,
    private val description: String,
    private val iconRes: Int,
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so their order must match the parameter order of
        // MerchantCardDescription.
        MerchantCardDescription(title, description, iconRes, themeProvider)
    }
}
