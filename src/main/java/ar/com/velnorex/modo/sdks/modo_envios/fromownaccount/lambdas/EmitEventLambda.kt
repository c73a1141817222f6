/*
 * Wraps one event so that invoking it from a coroutine emits it on the view model's _eventFlow,
 * suspending for as long as emit does.
 */
package ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountViewModel

internal class EmitEventLambda(
    private val viewModel: FromOwnAccountViewModel,
    private val event: FromOwnAccountEvent,
) {
    suspend operator fun invoke() {
        viewModel._eventFlow.emit(event)
    }
}
