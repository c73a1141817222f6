/*
 * Wraps the history view model and a navigation callback so that a coroutine can start event
 * handling with one suspend call.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.TransferHistoryViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.handleEvents

internal class CollectEventsTask(
    private val viewModel: TransferHistoryViewModel,
    private val onNavigate: (Screen) -> Unit,
) {
    /**
     * Because handleEvents is a suspend call on eventFlow, invoke returns only once handleEvents
     * does; the view model and onNavigate are passed along with the flow.
     */
    suspend operator fun invoke() {
        viewModel.eventFlow.handleEvents(viewModel, onNavigate)
    }
}
