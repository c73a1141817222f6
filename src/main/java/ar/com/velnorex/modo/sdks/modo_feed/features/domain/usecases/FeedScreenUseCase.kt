/*
 * Exposes the feed screen's operations as a thin pass-through over one FeedMODORepository: suspend
 * fetches for activity and config, synchronous reads of config and filters, a filter setter and a
 * reaction call. This class holds no state of its own. Any caching or call order, such as
 * setFilters before getFilters, is decided by the repository.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.usecases

import ar.com.velnorex.modo.sdks.modo_feed.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.FeedConfigUseCase
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.FeedUseCase
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Config
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedActivity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedConfig
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.repository.FeedMODORepository

import java.io.IOException

class FeedScreenUseCase(
    private val feedScreenRepository: FeedMODORepository,
) : FeedUseCase, FeedConfigUseCase {

    /**
     * Declares IOException for Java callers. The repository's ResponseResult and any thrown error
     * pass through unchanged.
     */
    @Throws(IOException::class)
    suspend fun fetchFeedActivity(filters: FeedFiltersRequest): ResponseResult<FeedActivity> =
        feedScreenRepository.fetchFeedActivity(filters)

    @Throws(IOException::class)
    suspend fun fetchFeedConfig(): ResponseResult<FeedConfig> =
        feedScreenRepository.fetchFeedConfig()

    override fun getFeedConfig(): Config = feedScreenRepository.getFeedConfig()

    override fun getFilters(): FeedFiltersParameters = feedScreenRepository.getFeedFilters()

    /**
     * Any value the repository returns is dropped, so callers only learn of failure through thrown
     * errors.
     */
    override suspend fun reactionFeedActivity(reactionRequest: ReactionRequest) {
        feedScreenRepository.reactionFeedActivity(reactionRequest)
    }

    override fun setFilters(filters: FeedFiltersParameters) =
        feedScreenRepository.setFeedFilters(filters)
}
