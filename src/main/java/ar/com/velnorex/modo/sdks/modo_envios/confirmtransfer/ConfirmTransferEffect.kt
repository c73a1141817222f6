/*
 * Runs as a suspending side effect and routes on the current transfer state. A confirmed transfer
 * logs its success event, raises the showSuccess flag, waits, then navigates to the success
 * screen; a transfer on hold logs its event and navigates at once. If neither flag is set, nothing
 * happens, and isConfirmed is checked first, so it wins when both are true.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.trackSuccessOnHoldEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.trackTransferSuccessEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.analytics.SuccessOnHoldAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics.TransferSuccessAnalytics
import kotlinx.coroutines.delay

class ConfirmTransferEffect(
    private val transferAnalytics: TransferSuccessAnalytics, private val onNavigate: (Screen) -> Unit, private val successOnHoldAnalytics: SuccessOnHoldAnalytics,
    private val state: State<ConfirmTransferState>,
    private val showSuccess: MutableState<Boolean>
) {

    suspend operator fun invoke() {
        if (state.value.isConfirmed) {
            trackTransferSuccessEvent(transferAnalytics, state.value)
            showSuccess.value = true

            // The 1300 ms pause gives the success display time to show; if the coroutine is
            // cancelled during it, navigation never happens.
            delay(1300L)

            // state.value is read again after the delay, so the destination receives the state as
            // it stands then.
            onNavigate(Screen.TransferSuccess(state.value))
        } else if (state.value.isOnHold) {
            trackSuccessOnHoldEvent(successOnHoldAnalytics, state.value)
            onNavigate(Screen.SuccessOnHold(state.value))
        }
    }
}
