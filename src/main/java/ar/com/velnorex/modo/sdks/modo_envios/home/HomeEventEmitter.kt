/*
 * Binds one home event to the view model so that calling it pushes that event into the view
 * model's _eventFlow.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

internal class HomeEventEmitter(
    private val viewModel: HomeViewModel,
    private val event: HomeEvent,
) {
    /**
     * Declared suspend, so callers need a coroutine to push the event.
     */
    suspend operator fun invoke() {
        viewModel._eventFlow.emit(
            event
        )
    }
}
