/*
 * Suspending action that emits one fixed AmountEvent into the view model's event flow.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

internal class EmitAmountEventSuspend(
    private val viewModel: AmountViewModel,
    private val event: AmountEvent,
) {
    /**
     * Suspend because emit is a suspending call; each invocation emits the same captured event
     * again.
     */
    suspend fun invoke() { viewModel._eventFlow.emit(event) }
}
