/*
 * Sets _qrScanUiState to loading as the raw QR parse starts, before the repository flow is
 * collected and in the collector's context rather than on IO.
 */
package com.cynorix.main.presentation.qrscan.viewmodel

import com.cynorix.main.presentation.model.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart effect for parseRawQr - loading state
 */
class QrScanLoadingEffect(
    private val viewModel: QrScanViewModel,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        viewModel._qrScanUiState.value = UiState.Loading(true)
    }
}
