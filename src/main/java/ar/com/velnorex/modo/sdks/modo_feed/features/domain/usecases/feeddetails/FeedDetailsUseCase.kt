/*
 * Serves the feed details screen by fetching details for a map of request parameters and
 * forwarding reactions. Both calls go straight to the shared FeedMODORepository with no checks or
 * state of their own.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases.feeddetails

import ar.com.velnorex.modo.sdks.modo_feed.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.FeedUseCase
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedDetails
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.repository.FeedMODORepository

import java.io.IOException

class FeedDetailsUseCase(
    private val feedScreenRepository: FeedMODORepository,
) : FeedUseCase {

    @Throws(IOException::class)
    suspend operator fun invoke(params: Map<String, String>): ResponseResult<FeedDetails> =
        feedScreenRepository.fetchFeedDetails(params)

    /**
     * Any value the repository returns is discarded.
     */
    override suspend fun reactionFeedActivity(reactionRequest: ReactionRequest) {
        feedScreenRepository.reactionFeedActivity(reactionRequest)
    }
}
