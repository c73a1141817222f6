/*
 * Puts _qrScanUiState back to Init whenever the raw QR flow ends, including on failure, so the
 * loading state does not outlast the parse; errors are reported separately through _qrResponse.
 */
package com.cynorix.main.presentation.qrscan.viewmodel

import com.cynorix.main.presentation.model.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * onCompletion effect for parseRawQr - reset loading state
 */
class QrScanResetEffect(
    private val viewModel: QrScanViewModel,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        viewModel._qrScanUiState.value = UiState.Init()
    }
}
