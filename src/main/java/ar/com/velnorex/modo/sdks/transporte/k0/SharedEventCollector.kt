/*
 * Maps each shared transport event to an action: navigating back to a start destination, ignoring
 * initialization errors, or closing the module on a connection error.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.transporte.main.SharedTransportEvent
import ar.com.velnorex.modo.sdks.transporte.navigation.navigate
import kotlinx.coroutines.flow.FlowCollector

class SharedEventCollector(
    private val navController: NavHostController,
    private val onCloseModule: () -> Unit
) : FlowCollector<SharedTransportEvent> {
    override suspend fun emit(value: SharedTransportEvent) {
        when (value) {
            is SharedTransportEvent.GoToStartDestination -> {
                // Pops the current entry first so the start destination replaces it instead of
                // stacking on top.
                navController.popBackStack()
                navigate(value.startDestination, navController)
            }

            is SharedTransportEvent.InitializationError -> {
                // No acción necesaria
            }

            SharedTransportEvent.CloseModuleOnConnectionError -> {
                onCloseModule.invoke()
            }
        }
    }
}
