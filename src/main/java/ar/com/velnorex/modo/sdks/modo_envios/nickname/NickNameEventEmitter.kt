/*
 * Wraps one fixed NickNameEvent as a suspend block taking a CoroutineScope, so emitting it into
 * the view model's _eventFlow can be handed to code that runs such blocks.
 */
package ar.com.velnorex.modo.sdks.modo_envios.nickname

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname.NickNameEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname.NickNameViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Emits a NickNameEvent on the view model's event flow.
 */
class NickNameEventEmitter(
    private val viewModel: NickNameViewModel,
    private val event: NickNameEvent
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is never read, and every invocation emits the same event instance.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._eventFlow.emit(event)
    }
}
