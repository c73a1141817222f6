/*
 * Turns each UiState into a call on ActivityFeedFragment: the loading flag, the item list, or the
 * error screen.
 */
package com.cynorix.main.presentation.activityfeed.view

import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.presentation.model.UiState

class UiStateHandler(
    private val fragment: ActivityFeedFragment,
) : (UiState<*>?) -> Unit {
    /**
     * Success data is cast to List<ActivityItem> without checking its elements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: UiState<*>?) {
        when (state) {
            is UiState.Init -> fragment.isLoading(false)
            is UiState.Loading -> fragment.isLoading(true)
            is UiState.Success -> fragment.loadViewData(state.data as List<ActivityItem>)
            is UiState.Error -> {
                // The error screen is opened first and the loading flag cleared afterwards. Null
                // and any other state do nothing.
                fragment.navigateToGeneralError(state.errorModel)
                fragment.isLoading(false)
            }
            else -> {}
        }
    }
}
