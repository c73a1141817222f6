/*
 * Declares the feed HTTP endpoints for Retrofit. Each call suspends and returns a Response, so a
 * non-2xx status comes back as a value to check with isSuccessful instead of being thrown.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.service

import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedActivityEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedConfigEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedDetailsEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface FeedMODOService {

    @GET("modo-feed/v1/feed_screen/config")
    suspend fun fetchFeedConfig(): Response<FeedConfigEntity>

    /**
     * Retrofit leaves out null query values. With the defaults, only limit=20 is sent. from and to
     * are sent as-is without URL encoding, and each entry in categories becomes its own type
     * parameter.
     */
    @GET("modo-feed/v1/feed_screen/activity")
    suspend fun fetchFeedActivity(
        @Query("cursor") cursor: String? = null,
        @Query("limit") limit: Int? = 20,
        @Query("from", encoded = true) from: String? = null,
        @Query("to", encoded = true) to: String? = null,
        @Query("type") categories: List<String>? = null,
        @Query("search") search: String? = null,
    ): Response<FeedActivityEntity>

    /**
     * The id fills the path segment, and every map entry is added as an extra query parameter.
     */
    @GET("modo-feed/v1/feed_detail/{id}")
    suspend fun fetchFeedDetails(
        @Path("id") id: String,
        @QueryMap queryParams: Map<String, String>
    ): Response<FeedDetailsEntity>


    /**
     * The body is sent serialized, and Void means only the status and headers come back.
     */
    @POST("modo-feed/v1/feed_reaction")
    suspend fun fetchReaction(@Body request: ReactionRequest): Response<Void>
}
