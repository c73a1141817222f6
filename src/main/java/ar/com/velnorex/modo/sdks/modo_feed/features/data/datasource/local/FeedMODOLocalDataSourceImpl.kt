/*
 * Serves feed config, activity and details from JSON stored in FeedMODOSource.session instead of
 * calling the service. Each fetch parses its own session field with one shared Gson instance into
 * the matching entity. It then wraps the entity in a ResponseResult whose first argument is true
 * and whose third is a decoded constant specific to that method.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.datasource.local

import ar.com.velnorex.modo.sdks.modo_feed.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_feed.features.data.datasource.FeedMODODataSource
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedActivityEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedConfigEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedDetailsEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOSource
import com.google.gson.Gson
import app.strings.StringDecoder

internal class FeedMODOLocalDataSourceImpl : FeedMODODataSource {

    /**
     * One Gson instance is reused by all three parsing methods.
     */
    private val gson = Gson()

    override suspend fun fetchFeedConfig(): ResponseResult<FeedConfigEntity?> {
        // Gson returns null for a null JSON string, and the nullable result type allows that.
        // Malformed JSON makes Gson throw JsonSyntaxException.
        val feedConfig = gson.fromJson(FeedMODOSource.session.feedConfig, FeedConfigEntity::class.java)
        // The result reports true whether or not parsing produced an entity.
        return ResponseResult(true, feedConfig , StringDecoder.decode("GYjG"))
    }

    override suspend fun fetchFeedActivity(filters: FeedFiltersRequest): ResponseResult<FeedActivityEntity?> {
        val feedActivity = gson.fromJson(FeedMODOSource.session.feedActivity, FeedActivityEntity::class.java)
        return ResponseResult(true, feedActivity , StringDecoder.decode("GYjt"))
    }

    override suspend fun fetchFeedDetails(params: Map<String, String>): ResponseResult<FeedDetailsEntity?> {
        val feedDetails = gson.fromJson(FeedMODOSource.session.feedDetails, FeedDetailsEntity::class.java)
        return ResponseResult(true, feedDetails , StringDecoder.decode("GYjT"))
    }

    override suspend fun fetchReaction(reactionRequest: ReactionRequest): Unit {
    }
}
