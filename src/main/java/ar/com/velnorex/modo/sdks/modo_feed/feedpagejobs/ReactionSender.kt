package ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs

import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel

/**
 * Sends reactions to the backend.
 */
class ReactionSender(
    private val viewModel: FeedDetailsViewModel,
    private val request: ReactionRequest
) {
    /**
     * Sends the reaction to the backend.
     */
    suspend fun send() {
        // The result of the call is discarded, and any exception reaches the caller of send().
        viewModel.useCase.reactionFeedActivity(request)
    }
}
