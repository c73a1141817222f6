package com.cynorix.main.presentation.payment.viewmodel

import android.util.Log
import app.strings.StringDecoder
import com.cynorix.main.data.model.rewards.RewardsResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lambda helper that logs errors from the rewards discovery flow and marks
 * rewards fetching as finished.
 */
internal class RewardsErrorLogger(
    private val viewModel: PaymentMethodsProcessingViewModel
) : suspend FlowCollector<RewardsResponse>.(Throwable) -> Unit {

    /**
     * Called from the flow's catch. It marks rewards as finished on error too, so waiters are not
     * left pending. The collector's class name is used as the log tag.
     */
    override suspend fun invoke(collector: FlowCollector<RewardsResponse>, throwable: Throwable) {
        Log.e(collector.javaClass.simpleName, StringDecoder.decode("GsxGg"), throwable)
        viewModel._getRewardsHasFinished.value = true
    }
}
