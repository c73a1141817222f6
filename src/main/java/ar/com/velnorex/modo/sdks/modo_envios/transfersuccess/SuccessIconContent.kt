/*
 * Adapts the SuccessIcon composable to a @Composable () -> Unit slot. It needs only a modifier and
 * a theme provider, which it passes positionally on invoke.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.SuccessIcon

internal class SuccessIconContent(
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SuccessIcon(modifier, themeProvider)
    }
}
