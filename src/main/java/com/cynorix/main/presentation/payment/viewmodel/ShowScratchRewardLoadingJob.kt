/*
 * Fits the onStart signature and marks the scratch-reward claim state as loading. It sets the
 * value directly, which requires the main thread.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.presentation.model.UiState
import kotlinx.coroutines.flow.FlowCollector

internal class ShowScratchRewardLoadingJob(private val viewModel: PaymentScratchRewardViewModel) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        viewModel._scratchReWardClaimedResponseUiState.value = UiState.Loading(true)
    }
}
