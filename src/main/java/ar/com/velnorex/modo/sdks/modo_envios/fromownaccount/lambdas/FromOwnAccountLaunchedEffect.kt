/*
 * Holds the startup work for the from-own-account screen as a suspending call. Analytics are
 * recorded first, then the view model's event handling is started with the screen's onEvent
 * callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas

import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.analytics.FromOwnAccountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.handleEvents

internal class FromOwnAccountLaunchedEffect(
    private val analytics: FromOwnAccountAnalytics,
    private val viewModel: FromOwnAccountViewModel,
    private val onEvent: (Any?) -> Unit
) {
    /**
     * Runs in a fixed order: analytics step, then the screen-shown event, then event handling. It
     * suspends, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        analytics.setTransferInitiationStep()
        // Sent on every invoke, so each run of this effect logs the screen-shown event again.
        analytics.sendEvent(Event.FROM_ACCOUNTS_SCREEN_SHOWED)

        viewModel.handleEvents(onEvent)
    }
}
