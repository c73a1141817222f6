/*
 * Stores the arguments of TransferSuccessScreen and replays them positionally when invoked from
 * composable code.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.TransferSuccessScreen

/**
 * navController may be null and is forwarded untouched. Unlike the content wrapper, this one
 * carries no state and leaves the screen to work from the view model.
 */
class TransferSuccessScreenLambda(
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider?,
    private val navController: NavController?,
    private val viewModel: ConfirmTransferViewModel,
    private val onNavigate: (Any?) -> Unit
) {

    /**
     * The argument order must match TransferSuccessScreen's parameters, since they are passed
     * positionally.
     */
    @Composable
    operator fun invoke() {
        TransferSuccessScreen(
            modifier,
            themeProvider,
            navController,
            viewModel,
            onNavigate
        )
    }
}
