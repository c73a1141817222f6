/*
 * Wraps the transfer-success Buttons composable in a class that implements a composable function
 * type, so the button area can be passed around as a plain @Composable () -> Unit slot. The
 * constructor captures every argument up front, and invoke forwards them unchanged, so the buttons
 * render with the state and callbacks that existed when the instance was built.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.Buttons
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics.TransferSuccessAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.TransferSuccessEvent

/**
 * The state field is a val, so showing a different ConfirmTransferState means building a new
 * instance.
 */
internal class ButtonsContent(
    private val analytics: TransferSuccessAnalytics,
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider,
    private val onEvent: (TransferSuccessEvent) -> Unit,
    private val state: ConfirmTransferState,
    private val viewModel: ConfirmTransferViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Buttons(
            analytics = analytics,
            modifier = modifier,
            themeProvider = themeProvider,
            onEvent = onEvent,
            state = state,
            viewModel = viewModel,
        )
    }
}
