/*
 * Builds a filter request from optional filters, fetches the first page and publishes it to
 * feedFirstPageActivityStateFlow. When filters is null, every filter field in the request is null
 * and only the limit applies. On a successful response with a body, it also stores the returned
 * cursor and sets hasNoMoreItems on the view model, and these values stay there after load
 * returns.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs

import ar.com.velnorex.modo.sdks.modo_feed.commons.UiState
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsString
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.FiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedPageViewModel

/**
 * Loads the first page of feed activities based on filter parameters.
 */
class FeedFirstPageLoader(
    private val viewModel: FeedPageViewModel,
    private val filters: FiltersParameters?
) {
    /**
     * Loads the first page of feed activities.
     */
    suspend fun load() {
        // The same viewModel.limit value sets the page size here and drives the end-of-list check
        // below.
        val fetchFeedRequest = FeedFiltersRequest(
            limit = viewModel.limit,
            from = filters?.from,
            to = filters?.to,
            categories = filters?.categories,
            searchValue = filters?.search
        )

        viewModel.feedFirstPageActivityStateFlow.value = UiState.Loading()
        
        runCatching { viewModel.useCase.fetchFeedActivity(fetchFeedRequest) }
            .onSuccess { response ->
                when {
                    response.isSuccessful -> {
                        val feedActivity = response.response
                        if (feedActivity != null) {
                            // The cursor is stored before the state is published, so it is already
                            // set when observers receive Success.
                            viewModel.cursor = feedActivity.cursor
                            // A full page means more items may exist. With limit 20, a page of 20
                            // items gives false and a page of 15 gives true.
                            val noMoreItems = !(feedActivity.items.size >= viewModel.limit)
                            viewModel.hasNoMoreItems.value = noMoreItems
                            viewModel.feedFirstPageActivityStateFlow.value = UiState.Success(feedActivity)
                        }
                    }

                    else -> {
                        // An unsuccessful response sets Error without sending an analytics event,
                        // unlike the thrown-exception path below.
                        viewModel.feedFirstPageActivityStateFlow.value = UiState.Error
                    }
                }
            }
            .onFailure {
                AnalyticsHelper.sendEvent(AnalyticsString.FEED_LIST_ERROR_SHOWED.parsedName)
                viewModel.feedFirstPageActivityStateFlow.value = UiState.Error
            }
    }
}
