/*
 * Loads the next page of feed activity for a view model and merges it into the items already
 * shown. It first sets a loading state, then builds a request from the view model's cursor and
 * limit plus the given filters. On a successful reply with a body, the new items are appended and
 * both state flows are set to success. Any other outcome sets the page flow to Error.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs

import ar.com.velnorex.modo.sdks.modo_feed.commons.UiState
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedActivity
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedPageViewModel
import kotlinx.coroutines.CoroutineScope

class FetchFeedActivityLambda(
    private val viewModel: FeedPageViewModel,
    private val filters: FeedFiltersParameters,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // The first-page flow must already hold Success when this runs, because the cast sits
        // outside runCatching and would throw to the caller.
        val firstItems = (viewModel.feedFirstPageActivityStateFlow.value as UiState.Success).data
        // An empty first page shows loading in place of the list. Otherwise only the page flow
        // shows loading, so the items already on screen stay visible.
        if (firstItems.items.isEmpty()) {
            viewModel.feedFirstPageActivityStateFlow.value = UiState.Loading()
        } else {
            viewModel.feedPageActivityStateFlow.value = UiState.Loading()
        }
        val feedFiltersRequest = FeedFiltersRequest(
            cursor = viewModel.cursor,
            limit = viewModel.limit,
            from = filters.from,
            to = filters.to,
            movements = filters.movements?.keys?.toList(),
            search = filters.search,
        )

        runCatching {
            viewModel.useCase.fetchFeedActivity(feedFiltersRequest)
        }.onSuccess { feedActivityResponse ->
            if (feedActivityResponse.isSuccessful) {
                feedActivityResponse.response?.let {
                    // Storing the returned cursor makes the next call ask for the page after this
                    // one.
                    viewModel.cursor = it.cursor
                    val newPageItems = it.items
                    // An empty page marks the end of the feed.
                    viewModel.hasNoMoreItems.value = newPageItems.isEmpty()
                    // For example, 10 items already shown plus 5 new ones give a list of 15.
                    val firstPageItems = (viewModel.feedFirstPageActivityStateFlow.value as UiState.Success).data
                    // Append the new page to the items already shown
                    val complete = firstPageItems.copy(
                        items = firstPageItems.items.toMutableList().apply {
                            addAll(newPageItems)
                        },
                    )
                    viewModel.feedFirstPageActivityStateFlow.value = UiState.Success(complete)
                    // The page flow carries no data and only signals that this page load is done.
                    viewModel.feedPageActivityStateFlow.value = UiState.Success(Unit)
                    return@onSuccess
                }
            }
            // Unsuccessful response or successful one without a body
            viewModel.feedPageActivityStateFlow.value = UiState.Error
        }.onFailure {
            viewModel.feedPageActivityStateFlow.value = UiState.Error
        }
    }
}
