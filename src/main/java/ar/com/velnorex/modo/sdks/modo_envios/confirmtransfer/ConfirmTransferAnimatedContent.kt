/*
 * Supplies the body of an animated-visibility block for the confirm-transfer screen. On each
 * composition it reads the current state from the held State, builds a confirm callback from the
 * analytics and view model, and passes these with the other constructor values to
 * ConfirmTransferContent. The scope parameter is unused.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.CollapsedSliderState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferContent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.analytics.ConfirmTransferAnalytics

class ConfirmTransferAnimatedContent(private val modifier: Modifier, private val onBack: () -> Unit, private val sliderState: CollapsedSliderState, private val viewModel: ConfirmTransferViewModel, private val stateHolder: State<ConfirmTransferState>, private val analytics: ConfirmTransferAnalytics) : @Composable AnimatedVisibilityScope.() -> kotlin.Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Reading stateHolder.value during composition subscribes this body to that State, so each
        // new state value recomposes it with fresh content.
        val state = stateHolder.value
        // A new SwipeFinishLambda is created on every recomposition; when confirmed, it logs the
        // analytics event before calling the view model.
        val swipeFinish = SwipeFinishLambda(analytics, viewModel)
        // The theme provider is left to its default.
        ConfirmTransferContent(modifier = modifier, onBack = onBack, state = state, sliderState = sliderState, viewModel = viewModel, onConfirm = swipeFinish)
    }
}
