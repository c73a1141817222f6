/*
 * Captures the arguments of TransferSuccessContent so the composable can be stored and invoked
 * later as an object. invoke forwards them unchanged and in order.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.TransferSuccessContent

/**
 * The state is a snapshot taken at construction, so showing a newer ConfirmTransferState needs a
 * new instance.
 */
class TransferSuccessContentLambda(
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider?,
    private val state: ConfirmTransferState,
    private val viewModel: ConfirmTransferViewModel,
    private val onEvent: (Any?) -> Unit
) {

    /**
     * This can only be called from composable code; onEvent is passed through as is, so the
     * content can report events to the caller.
     */
    @Composable
    operator fun invoke() {
        TransferSuccessContent(
            modifier,
            themeProvider,
            state,
            viewModel,
            onEvent
        )
    }
}
