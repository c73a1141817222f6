/*
 * Built from a theme provider alone, this composable lambda object renders FallbackContent with
 * that theme whenever it is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components.FallbackContent

class BankNameFallbackPreviewContent(
    val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FallbackContent(themeProvider)
    }

}
