/*
 * Adapts the TransferInfo composable to a @Composable () -> Unit slot. It captures the modifier,
 * theme provider and transfer state and passes them positionally on invoke.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.TransferInfo

internal class TransferInfoContent(
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider,
    private val state: ConfirmTransferState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The argument order must match the order of TransferInfo's parameters.
        TransferInfo(modifier, themeProvider, state)
    }
}
