/*
 * Declares the suspending call that sends a reaction to a feed activity and returns no result.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain

import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest

internal interface FeedUseCase {
    suspend fun reactionFeedActivity(reactionRequest: ReactionRequest)
}
