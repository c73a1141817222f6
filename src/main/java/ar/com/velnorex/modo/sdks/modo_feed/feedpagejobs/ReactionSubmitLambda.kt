/*
 * Sends one reaction request through the view model's use case. The result is discarded, and any
 * exception reaches the caller.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedpagejobs

import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedPageViewModel

class ReactionSubmitLambda(
    private val viewModel: FeedPageViewModel,
    private val request: ReactionRequest,
) {
    suspend fun invoke() {
        viewModel.useCase.reactionFeedActivity(request)
    }
}
