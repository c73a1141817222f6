/*
 * Tells the UI to close the module after a connection error by emitting an event on the view
 * model's event flow.
 */
package ar.com.velnorex.modo.sdks.transporte.holders

import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.SharedTransportViewModel
import ar.com.velnorex.modo.sdks.transporte.main.SharedTransportEvent

internal suspend fun closeModuleOnErrorAction(viewModel: SharedTransportViewModel) {
    viewModel._eventFlow.emit(SharedTransportEvent.CloseModuleOnConnectionError)
}
