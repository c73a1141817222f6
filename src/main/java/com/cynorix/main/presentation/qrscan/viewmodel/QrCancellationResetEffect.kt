/*
 * Returns the cancellation state to Init whenever the parse flow ends, whether normally, by
 * failure or by cancellation, since the cause is not checked.
 */
package com.cynorix.main.presentation.qrscan.viewmodel

import com.cynorix.main.presentation.model.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * onCompletion effect - reset loading state for cancellation parse.
 */
class QrCancellationResetEffect(
    private val viewModel: QrScanViewModel,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        viewModel._qrCancellationUiState.value = UiState.Init()
    }
}
