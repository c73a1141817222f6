/*
 * Handles a tap on the back home button of the transfer success screen. Invoking it first sends
 * BACK_HOME_BUTTON_TAPPED to analytics. It then passes a DismissModule event to onResult, carrying
 * FinishModuleData built from the confirm transfer state and a SUCCESS result.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess

import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics.TransferSuccessAnalytics

/**
 * Implements the no-argument function type, so an instance can be passed directly where a () ->
 * Unit click callback is expected.
 */
internal class BackHomeClickAction(
  private val analytics: TransferSuccessAnalytics,
  private val onResult: (TransferSuccessEvent) -> Unit,
  private val state: ConfirmTransferState
) : () -> Unit {

  override fun invoke() {
    analytics.sendEvent(Event.BACK_HOME_BUTTON_TAPPED)
    onResult(TransferSuccessEvent.DismissModule(FinishModuleData(state), ResultType.SUCCESS))
  }
}
