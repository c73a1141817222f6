/*
 * Declares the suspend calls for feed config, activity, details and reactions. The first three
 * wrap an entity in ResponseResult, and that entity may be null. The reaction call returns
 * nothing.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.datasource

import ar.com.velnorex.modo.sdks.modo_feed.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedActivityEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedConfigEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedDetailsEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import java.io.IOException

internal interface FeedMODODataSource {

    @Throws(IOException::class)
    suspend fun fetchFeedConfig(): ResponseResult<FeedConfigEntity?>

    @Throws(IOException::class)
    suspend fun fetchFeedActivity(filters: FeedFiltersRequest): ResponseResult<FeedActivityEntity?>

    @Throws(IOException::class)
    suspend fun fetchFeedDetails(params: Map<String, String>): ResponseResult<FeedDetailsEntity?>

    /**
     * Unlike the fetches above, this call declares no IOException.
     */
    suspend fun fetchReaction(reactionRequest: ReactionRequest): Unit
}
