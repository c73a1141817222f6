/*
 * Coroutine body that collects the view model's event flow, handing each event to a
 * SharedEventCollector built with the navigation controller and close callback.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel
import kotlinx.coroutines.CoroutineScope

class EventFlowCollectorTask(
    private val viewModel: TransportQrViewModel,
    private val navController: NavHostController,
    private val onCloseModule: () -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the scope is cancelled.
        viewModel.eventFlow.collect(
            SharedEventCollector(navController, onCloseModule)
        )
    }
}
