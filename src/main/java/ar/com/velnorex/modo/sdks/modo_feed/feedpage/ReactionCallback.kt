/*
 * Turns a reaction request into a view model call, so UI code gets a plain function of
 * ReactionRequest instead of the whole view model.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedpage

import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedPageViewModel

/**
 * Function that handles the reaction.
 */
class ReactionCallback(
    private val viewModel: FeedPageViewModel,
) : (ReactionRequest) -> Unit {

    override fun invoke(reactionRequest: ReactionRequest) {
        viewModel.reactionFeedActivity(reactionRequest)
    }
}
