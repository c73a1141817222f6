/*
 * Wraps the confirm-transfer screen as a (Composer, Int) -> Unit function object, so it can be
 * handed around as content and run later. Each invoke renders ConfirmTransferScreen with the five
 * values captured at construction, in the same order.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferScreen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel

internal class ConfirmTransferScreenLambda(
    private val modifier: Modifier,
    private val viewModel: ConfirmTransferViewModel,
    private val navController: NavController,
    private val onBack: () -> Unit,
    private val onEvent: (Any?) -> Unit
) : (Composer, Int) -> Unit {
    /**
     * The composer and changed arguments are received here, but only the captured values reach the
     * screen.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ConfirmTransferScreen(modifier, viewModel, navController, onBack, onEvent)
    }
}
