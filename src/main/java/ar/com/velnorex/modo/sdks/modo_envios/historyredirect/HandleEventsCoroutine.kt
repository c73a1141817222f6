/*
 * Suspending task that waits half a second and then lets the history-redirect view model dispatch
 * its events to the given screen handler.
 */
package ar.com.velnorex.modo.sdks.modo_envios.historyredirect

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.tohistoryredirect.ToHistoryRedirectViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.tohistoryredirect.handleEvents
import kotlinx.coroutines.delay

internal class HandleEventsCoroutine(private val viewModel: ToHistoryRedirectViewModel, private val eventHandler: (Screen) -> Unit) {
    suspend operator fun invoke() {
        // The 500 ms pause is cancellable, so cancelling the calling coroutine here skips the
        // event handling.
        delay(500)
        viewModel.handleEvents(eventHandler)
    }
}
