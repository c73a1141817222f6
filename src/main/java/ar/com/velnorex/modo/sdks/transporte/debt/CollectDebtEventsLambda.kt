/*
 * Coroutine block that passes every event from the view model's eventFlow to a DebtEventCollector
 * bound to the nav controller.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.DebtEventCollector
import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.DebtViewModel

import kotlinx.coroutines.CoroutineScope

class CollectDebtEventsLambda(
    private val viewModel: DebtViewModel,
    private val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // This call suspends while collecting, and cancelling the calling coroutine ends it.
        viewModel.eventFlow.collect(DebtEventCollector(navController))
    }
}
