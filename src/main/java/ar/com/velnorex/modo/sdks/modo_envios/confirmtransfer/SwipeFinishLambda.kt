/*
 * Callback run when the confirm swipe finishes: it records the transfer-confirmed analytics event,
 * then tells the view model the swipe is done.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.analytics.ConfirmTransferAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.trackTransferConfirmedEvent

class SwipeFinishLambda(
    private val analytics: ConfirmTransferAnalytics,
    private val viewModel: ConfirmTransferViewModel
) : () -> Unit {
    override fun invoke() {
        // The event is tracked before onSwipeFinish, so it is logged even if that call throws.
        trackTransferConfirmedEvent(analytics)
        viewModel.onSwipeFinish()
    }
}
