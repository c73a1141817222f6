/*
 * Paging callback whose filter set is fixed at construction, so each call asks the view model for
 * the next page under those same filters.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedpage

import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedPageViewModel

/**
 * Function to load the next feed page.
 */
class NextFeedPageCallback(
    private val viewModel: FeedPageViewModel,
    private val filters: FeedFiltersParameters,
) : () -> Unit {

    override fun invoke() {
        // An instance built before the filters change keeps the old filters; paging under new ones
        // needs a new instance.
        viewModel.getNextFeedPageActivity(filters)
    }
}
