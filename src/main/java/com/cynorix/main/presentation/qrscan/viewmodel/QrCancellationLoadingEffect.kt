/*
 * Marks the cancellation parse as loading before the repository flow starts; because it sits below
 * flowOn, it runs in the collector's context, not on IO.
 */
package com.cynorix.main.presentation.qrscan.viewmodel

import com.cynorix.main.presentation.model.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart effect - loading state for cancellation parse.
 */
class QrCancellationLoadingEffect(
    private val viewModel: QrScanViewModel,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        viewModel._qrCancellationUiState.value = UiState.Loading(true)
    }
}
