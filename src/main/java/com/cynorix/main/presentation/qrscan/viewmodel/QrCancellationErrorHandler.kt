/*
 * Maps a failed cancellation parse to an error state. Network failures are logged with their
 * internal code and given a response error model; any other throwable is logged as a parsing
 * failure and given a general one.
 */
package com.cynorix.main.presentation.qrscan.viewmodel

import com.cynorix.main.data.model.exception.getInternalCodeFromException
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * catch error handler for parseQRCancellation.
 */
class QrCancellationErrorHandler(
    private val viewModel: QrScanViewModel,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        when (error) {
            is NetworkException -> {
                viewModel.logQrCodeScannedExceptionEvent(error.getInternalCodeFromException())
                // When no model can be built from the network exception, _qrCancellationUiState is
                // left untouched, so in QrCancellationParser it stays at the Init set on
                // completion.
                ErrorHelper.buildResponseErrorModelFromQrScan(networkException = error)?.let { errorModel ->
                    viewModel._qrCancellationUiState.value = UiState.Error(errorModel)
                }
            }
            else -> {
                viewModel.logCancellationQrCodeParsingFailed()
                viewModel._qrCancellationUiState.value = UiState.Error(ErrorHelper.buildGeneralErrorModel())
            }
        }
    }
}
