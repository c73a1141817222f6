/*
 * Adapts chip removal into a plain function: each call passes the removed chip's title to the view
 * model unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedpage

import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedPageViewModel

/**
 * Function that handles the chip removed event.
 */
class ChipRemovedCallback(
    private val viewModel: FeedPageViewModel,
) : (String) -> Unit {

    override fun invoke(chipTitle: String) {
        viewModel.onChipRemoved(chipTitle)
    }
}
