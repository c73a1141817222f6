/*
 * Maps a failed raw QR parse onto _qrResponse rather than the _qrScanUiState used by the loading
 * and reset effects. Network failures are logged with their internal code and given a response
 * error model; other throwables are logged as parsing failures and given a general error.
 */
package com.cynorix.main.presentation.qrscan.viewmodel

import com.cynorix.main.data.model.exception.getInternalCodeFromException
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * catch error handler for parseRawQr.
 */
class QrScanErrorHandler(
    private val viewModel: QrScanViewModel,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        when (error) {
            is NetworkException -> {
                viewModel.logQrCodeScannedExceptionEvent(error.getInternalCodeFromException())
                // A null model leaves _qrResponse unchanged, so the screen gets no error state for
                // that failure.
                ErrorHelper.buildResponseErrorModelFromQrScan(networkException = error)?.let { error ->
                    viewModel._qrResponse.value = UiState.Error(error)
                }
            }

            else -> {
                viewModel.logQrCodeParsingFailed()
                viewModel._qrResponse.value = UiState.Error(ErrorHelper.buildGeneralErrorModel())
            }
        }
    }
}
