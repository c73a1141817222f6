/*
 * Builds a new ActivityFeedViewModelFactory from the fragment's application and walletRepository
 * on each call. requireActivity throws if the fragment is not attached.
 */
package com.cynorix.main.presentation.activityfeed.view

import com.cynorix.main.presentation.activityfeed.viewmodel.ActivityFeedViewModelFactory

class ViewModelFactoryProvider(
    private val fragment: ActivityFeedFragment,
) : () -> ActivityFeedViewModelFactory {
    override fun invoke(): ActivityFeedViewModelFactory {
        return ActivityFeedViewModelFactory(
            fragment.requireActivity().application,
            fragment.walletRepository,
        )
    }
}
