/*
 * Handles an error by sending errors that ErrorEventMapper says to skip to handleOfflineNetwork.
 * Every other error becomes UiState.Error holding a GenericError with a fixed decoded message, so
 * neither the error's type nor the account is passed on.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorEventMapper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel

import app.strings.StringDecoder

internal suspend fun TransportQrViewModel.ShowGenericErrorCoroutine(
            error: Throwable,
        ) {
            if (ErrorEventMapper.shouldSkipUiError(error, true)) {
                handleOfflineNetwork()
            } else {
                _uiState.value = UiState.Error(
                    error = ErrorState.GenericError(StringDecoder.decode("GMoG")),
                )
            }
}
