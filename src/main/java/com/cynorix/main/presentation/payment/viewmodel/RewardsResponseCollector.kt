/*
 * Replaces the session's reward list with each emitted response's rewards and marks rewards
 * fetching as finished.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.rewards.RewardsResponse
import com.cynorix.main.main.MODOPagosSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation that collects rewards responses and stores
 * them into MODOPagosSource.session.lsRewards.
 */
internal class RewardsResponseCollector(
    private val viewModel: PaymentMethodsProcessingViewModel
) : FlowCollector<RewardsResponse> {

    override suspend fun emit(it: RewardsResponse) {
        val lsRewards = it.rewards
        // Cleared first, so an empty response leaves no rewards from an earlier discovery.
        MODOPagosSource.session.lsRewards.clear()
        if (lsRewards.isNotEmpty()) {
            MODOPagosSource.session.lsRewards.addAll(lsRewards)
        }
        // Set after the list update, so observers of the flag read the current rewards.
        viewModel._getRewardsHasFinished.value = true
    }
}
