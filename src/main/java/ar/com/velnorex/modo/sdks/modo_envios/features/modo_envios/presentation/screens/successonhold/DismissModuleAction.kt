/*
 * Wraps the dismissal of the success-on-hold screen as a no-argument function. Each call first
 * runs trackGoToInitEvent with the given analytics, then emits a DismissModule event that carries
 * the transfer state and a SUCCESS result.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold

import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.analytics.SuccessOnHoldAnalytics

class DismissModuleAction(
    private val analytics: SuccessOnHoldAnalytics,
    private val onEvent: (SuccessOnHoldEvent) -> Unit,
    private val state: State<ConfirmTransferState>,
) : () -> Unit {
    override fun invoke() {
        trackGoToInitEvent(analytics)
        // state.value is read at each call, not when the action is built, so the event carries
        // whatever transfer state is current when the screen is dismissed.
        onEvent(
            SuccessOnHoldEvent.DismissModule(
                finishModuleData = FinishModuleData(
                    lastTransfer = state.value
                ),
                resultType = ResultType.SUCCESS
            )
        )
    }

}
