/*
 * Turns a failure from QR work into a UI reaction. Errors the mapper marks as skippable go to the
 * offline-network handler, and all others become a generic error state.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorEventMapper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel
import app.strings.StringDecoder

class QrErrorHandler(
    private val viewModel: TransportQrViewModel
) {
    suspend operator fun invoke(e: Throwable) {
        if (ErrorEventMapper.shouldSkipUiError(e, true)) {
            viewModel.handleOfflineNetwork()
        } else {
            // The exception's details are not shown, and every non-skipped error gets the same
            // fixed message.
            viewModel._uiState.value = UiState.Error(
                ErrorState.GenericError(StringDecoder.decode("GMoz"))
            )
        }
    }
}
