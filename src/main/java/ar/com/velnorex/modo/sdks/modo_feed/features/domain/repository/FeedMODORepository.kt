/*
 * Declares the suspending feed operations: fetching activity, details and config wrapped in a
 * result type, posting reactions, and exposing filters and config.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.repository

import ar.com.velnorex.modo.sdks.modo_feed.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Config
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedActivity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedConfig
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedDetails
import java.io.IOException

/**
 * Feed related functions
 */
internal interface FeedMODORepository {
	/**
	 * Declares the checked IOException for Java callers, so a failure can arrive as this exception
	 * instead of inside the result.
	 */
	@Throws(IOException::class)
	suspend fun fetchFeedActivity(filters: FeedFiltersRequest? = null): ResponseResult<FeedActivity>
	@Throws(IOException::class)
	suspend fun fetchFeedDetails(params: Map<String, String>): ResponseResult<FeedDetails>
	@Throws(IOException::class)
	suspend fun fetchFeedConfig(fetchNeeded: Boolean = false): ResponseResult<FeedConfig>
	/**
	 * This call returns nothing and declares no IOException, unlike the fetch calls.
	 */
	suspend fun reactionFeedActivity(reactionRequest: ReactionRequest)
	/**
	 * Filters can be replaced by callers, while the config is read-only and may be null.
	 */
	var feedFilters: FeedFiltersParameters
	val feedConfig : Config?
}
