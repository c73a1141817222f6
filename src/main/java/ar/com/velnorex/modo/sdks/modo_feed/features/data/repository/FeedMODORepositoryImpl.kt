package ar.com.velnorex.modo.sdks.modo_feed.features.data.repository

import ar.com.velnorex.modo.sdks.modo_feed.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_feed.features.data.datasource.FeedMODODataSource
import ar.com.velnorex.modo.sdks.modo_feed.features.data.mappers.toDomain
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Config
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedActivity
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedConfig
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedDetails
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.repository.FeedMODORepository
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOSource
import java.io.IOException

internal class FeedMODORepositoryImpl(
    remoteDataSource: FeedMODODataSource,
    localDataSource: FeedMODODataSource,
) : FeedMODORepository {

    // The local (mocked) source is used when the flow runs with mocks
    private val dataSource: FeedMODODataSource =
        if (FeedMODOSource.flowWithMocks) localDataSource else remoteDataSource

    /**
     * Stays null until fetchFeedConfig runs. After that, every call replaces it, so a result with
     * no response sets it back to null.
     */
    override var feedConfig: Config? = null
        private set

    /**
     * Starts as a default FeedFiltersParameters. Any caller can replace it, and nothing in this
     * class reads it.
     */
    override var feedFilters: FeedFiltersParameters = FeedFiltersParameters()

    @Throws(IOException::class)
    override suspend fun fetchFeedConfig(fetchNeeded: Boolean): ResponseResult<FeedConfig> {
        val result = dataSource.fetchFeedConfig()
        // The cache is written in also, after the domain result is built, so it always matches
        // what this call returns to the caller.
        return ResponseResult(
            isSuccessful = result.isSuccessful,
            response = result.response?.toDomain(),
            error = result.error,
            internalError = result.internalError
        ).also { feedConfig = it.response?.config }
    }

    @Throws(IOException::class)
    override suspend fun fetchFeedActivity(filters: FeedFiltersRequest): ResponseResult<FeedActivity> {
        val result = dataSource.fetchFeedActivity(filters)
        return ResponseResult(
            isSuccessful = result.isSuccessful,
            response = result.response?.toDomain(),
            error = result.error,
            internalError = result.internalError
        )
    }

    @Throws(IOException::class)
    override suspend fun fetchFeedDetails(params: Map<String, String>): ResponseResult<FeedDetails> {
        val result = dataSource.fetchFeedDetails(params)
        return ResponseResult(
            isSuccessful = result.isSuccessful,
            response = result.response?.toDomain(),
            error = result.error,
            internalError = result.internalError
        )
    }

    /**
     * The data source's result is dropped, so callers get no success or error information for a
     * reaction.
     */
    override suspend fun reactionFeedActivity(reactionRequest: ReactionRequest) {
        dataSource.fetchReaction(reactionRequest)
    }
}
