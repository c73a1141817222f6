/*
 * Provides the click handler for the WhatsApp share button. Each invocation first records the
 * share event through analytics, then asks the view model to send the invite with the context,
 * using the current value of the observed state.
 */
package ar.com.velnorex.modo.sdks.modo_envios.successonhold

import android.content.Context

import androidx.compose.runtime.State

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.SuccessOnHoldViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.analytics.SuccessOnHoldAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.trackShareEvent

/**
 * Tracks the share event and sends a WhatsApp invite.
 */
class ShareOnWhatsappAction(
    private val analytics: SuccessOnHoldAnalytics,
    private val state: State<*>,
    private val viewModel: SuccessOnHoldViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // state.value is cast when clicked rather than at construction, so the handler sees the
        // latest state, and tracking happens before the invite.
        trackShareEvent(analytics, state.value as ConfirmTransferState)
        viewModel.whatsappInvite(
            context,
            state.value as ConfirmTransferState,
            analytics
        )
    }
}
