/*
 * Handles an error from the QR flow. Errors that ErrorEventMapper says to skip go to
 * handleOfflineNetwork. Any other error is mapped, together with the account, to the UI state set
 * on _uiState.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorEventMapper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel

import app.strings.StringDecoder

internal suspend fun TransportQrViewModel.ShowErrorCoroutine(error: Throwable) {
    if (ErrorEventMapper.shouldSkipUiError(error, true)) {
        handleOfflineNetwork()
    }
    else {
        val isCleanedFixEnabled = configProvider.getGeneralBooleanConfig(
            StringDecoder.decode("GMo0"))
        // The account's certs are deleted only when the error is MinRideAmountException and the
        // general boolean config read above is true. If either condition is false, the certs are
        // kept, and the error state is set either way.
        if (error is CustomException.MinRideAmountException && isCleanedFixEnabled) {
            deleteTransportCertsByAccountUseCase(
                accountModel.accountId
            )
        }
        val errorState = ErrorEventMapper.mapToUiStateError(error, accountModel)
        _uiState.value = errorState
    }
}
