/*
 * Handles notifier events by reloading the first feed page only when the event's name matches the
 * refresh-list message. Every other event is ignored.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs

import ar.com.velnorex.modo.sdks.core.messaging.MessageType
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.NotificationEvent
import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.filtersParametersDTO
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedPageViewModel
import kotlinx.coroutines.flow.FlowCollector

class NotificationRefreshCollector(private val viewModel: FeedPageViewModel) : FlowCollector<NotificationEvent> {
    override suspend fun emit(value: NotificationEvent) {
        if (value.name == MessageType.REFRESH_FEED_LIST_REQUEST.messageName) {
            // The reload reuses the view model's previous filters. When there are none, it passes
            // null.
            val filters = viewModel.previousFilters?.let { filtersParametersDTO(it) }
            viewModel.getFeedFirstPageActivity(filters)
        }
    }
}
