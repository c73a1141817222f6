/*
 * Wraps a call to ConfirmTransferContent as a no-argument composable object. Every argument is
 * captured at construction, and the stored values are passed unchanged each time it is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.CollapsedSliderState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferContent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel

class ConfirmTransferContentLambda(private val modifier: Modifier, private val themeProvider: ThemeProvider, private val onBack: () -> Unit, private val state: ConfirmTransferState, private val sliderState: CollapsedSliderState, private val viewModel: ConfirmTransferViewModel, private val onConfirm: () -> Unit) : @Composable () -> kotlin.Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so their order here must match ConfirmTransferContent's
        // parameter order; the state passed is the snapshot fixed at construction, not a live
        // State.
        ConfirmTransferContent(modifier, themeProvider, onBack, state, sliderState, viewModel, onConfirm)
    }
}
