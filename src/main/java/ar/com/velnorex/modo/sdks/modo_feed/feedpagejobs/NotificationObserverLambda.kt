/*
 * Collects the view model's notifier events, handing each event to a NotificationRefreshCollector
 * while the collecting coroutine runs.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs

import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedPageViewModel

class NotificationObserverLambda(private val viewModel: FeedPageViewModel) {
    suspend fun invoke() {
        viewModel.notifier.events.collect(NotificationRefreshCollector(viewModel))
    }
}
