/*
 * Pushes one fixed AliasCBUEvent into the given view model's event flow; emit suspends, so it must
 * be called from a coroutine.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUViewModel

class AliasCBUEventEmitter(
    private val viewModel: AliasCBUViewModel,
    private val event: AliasCBUEvent
) {

    suspend fun emit() {
        viewModel._eventFlow.emit(event)
    }
}
