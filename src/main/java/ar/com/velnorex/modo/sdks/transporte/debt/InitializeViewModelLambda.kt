/*
 * Coroutine block that calls the view model's initialize once per invocation and ignores the scope
 * it receives.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.DebtViewModel

import kotlinx.coroutines.CoroutineScope

class InitializeViewModelLambda(
    private val viewModel: DebtViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.initialize()
    }
}
