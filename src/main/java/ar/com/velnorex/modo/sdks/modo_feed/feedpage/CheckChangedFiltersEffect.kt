package ar.com.velnorex.modo.sdks.modo_feed.feedpage

import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedPageViewModel

/**
 * Checks whether the filters have changed.
 */
suspend fun CheckChangedFiltersEffect(
    viewModel: FeedPageViewModel,
) {
    // Runs in the caller's coroutine; the effect finishes once checkChangedFilters returns.
    viewModel.checkChangedFilters()
}
