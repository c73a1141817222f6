/*
 * Coroutine body that calls initialize on the view model on each run, ignoring the receiving
 * scope.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel
import kotlinx.coroutines.CoroutineScope

class InitializeViewModelEffect(
    private val viewModel: TransportQrViewModel
): suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.initialize()
    }
}
