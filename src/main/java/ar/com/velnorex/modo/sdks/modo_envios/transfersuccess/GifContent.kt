/*
 * Adapts the Gif composable to a @Composable () -> Unit slot. It captures the modifier, theme
 * provider and transfer state at construction and hands them over on invoke.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.Gif

internal class GifContent(
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider,
    private val state: ConfirmTransferState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so their order must match the order of Gif's parameters.
        Gif(modifier, themeProvider, state)
    }
}
