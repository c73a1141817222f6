/*
 * Suspending extension on TransportQrViewModel that writes a debug log entry and then emits
 * CloseModuleOnConnectionError on the view model's event flow for its collectors.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel
import ar.com.velnorex.modo.sdks.transporte.main.SharedTransportEvent

import app.strings.StringDecoder

internal suspend fun TransportQrViewModel.CloseModuleCoroutine() {
        logger.debug(
            tag = StringDecoder.decode("GMoZ"),
            message = StringDecoder.decode("GMom"),
        )
        _eventFlow.emit(SharedTransportEvent.CloseModuleOnConnectionError)
}
