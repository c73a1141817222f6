/*
 * Turns each remote feed call of FeedMODOService into a ResponseResult, so network and HTTP
 * failures come back as data instead of escaping to the caller. Each method calls the service and
 * copies isSuccessful into the result. On success it stores the body; on failure it parses the
 * error body as ErrorResponse JSON and keeps only its internalCode. Thrown exceptions are caught:
 * an HttpException with an error body is parsed the same way, and any other exception only has its
 * message stored in error. The activity fetch also attaches the x-cursor response header to the
 * returned entity, and the details fetch splits its parameter map before calling the service.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.datasource.remote

import ar.com.velnorex.modo.sdks.modo_feed.commons.ErrorResponse
import ar.com.velnorex.modo.sdks.modo_feed.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_feed.features.data.datasource.FeedMODODataSource
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedActivityEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedConfigEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.entity.FeedDetailsEntity
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_feed.features.data.service.FeedMODOService

import app.strings.StringDecoder

import com.google.gson.Gson

import retrofit2.HttpException

class FeedMODORemoteDataSourceImpl(private val apiService: FeedMODOService) : FeedMODODataSource {
    /**
     * Every filter field is read with a safe call, so a null filters object sends all six query
     * values as null.
     */
    override suspend fun fetchFeedActivity(filters: FeedFiltersRequest?): ResponseResult<FeedActivityEntity> {
        val process = ResponseResult<FeedActivityEntity>()

        try {

            val serviceResponse = apiService.fetchFeedActivity(
                cursor = filters?.cursor,
                limit = filters?.limit,
                from = filters?.from,
                to = filters?.to,
                category = filters?.categories,
                key = filters?.search
            )
            val gson = Gson()

            process.apply {
                successful = serviceResponse.isSuccessful
                if (successful) {
                    response = serviceResponse.body()
                } else {
                    // When the failed response has no error body, successful stays false and
                    // neither internalError nor error is set.
                    serviceResponse.errorBody()?.string()?.let { errorBody ->
                        val error = gson.fromJson(errorBody, ErrorResponse::class.java)
                        internalError = error.internalCode
                    }
                }
            }

            // Returns early when there is no body, either because the call failed or because a
            // successful response was empty, so the cursor is only written onto an existing
            // entity.
            process.response ?: return process
            // Retrofit header lookup ignores case and yields null when the header is absent, which
            // clears the entity's cursor.
            val cursor = serviceResponse.headers()["x-cursor"]
            process.response?.cursor = cursor
            return process
        } catch (e: Exception) {
            val gson = Gson()
            // An HttpException that carries an error body is handled like a non-successful
            // response: internalError is set and error stays unset.
            if (e is HttpException) {
                val error = e.response()?.errorBody()?.string()
                if (error != null) {
                    process.internalError = gson.fromJson(error, ErrorResponse::class.java)
                        .internalCode
                    return process
                }
            }
            // Reached for non-HTTP exceptions and for HttpExceptions without an error body; a null
            // message becomes the text "null" here.
            process.error = e.message.toString()
            return process
        }
    }

    override suspend fun fetchFeedConfig(): ResponseResult<FeedConfigEntity> {
        val process = ResponseResult<FeedConfigEntity>()

        try {

            val serviceResponse = apiService.fetchFeedConfig()
            val gson = Gson()

            process.apply {
                successful = serviceResponse.isSuccessful
                if (successful) {
                    response = serviceResponse.body()
                } else {
                    serviceResponse.errorBody()?.string()?.let { errorBody ->
                        val error = gson.fromJson(errorBody, ErrorResponse::class.java)
                        internalError = error.internalCode
                    }
                }
            }

            return process
        } catch (e: Exception) {
            val gson = Gson()
            if (e is HttpException) {
                val error = e.response()?.errorBody()?.string()
                if (error != null) {
                    process.internalError = gson.fromJson(error, ErrorResponse::class.java)
                        .internalCode
                    return process
                }
            }
            process.error = e.message.toString()
            return process
        }
    }

    override suspend fun fetchFeedDetails(params: Map<String, String>): ResponseResult<FeedDetailsEntity> {
        // The key is decoded again on every call; it is used both for the lookup and to filter the
        // forwarded options.
        val requiredKey = StringDecoder.decodeToStringUtf8("GYEu")
        val process = ResponseResult<FeedDetailsEntity>()
        try {
            // A missing key throws here, before any request is made, and the catch below turns it
            // into process.error carrying this message.
            val requiredValue: String = params[requiredKey]?:throw Exception("Params has not key ID")
            // The required key's value is passed separately; all other entries are forwarded as options.
            val option: MutableMap<String, String> = mutableMapOf()
            // For params {requiredKey: "42", "page": "1"} the service receives "42" and the
            // options {"page": "1"}.
            params.forEach {
                if ( it.key != requiredKey ) {
                    option[it.key] = it.value
                }
            }
            val serviceResponse = apiService.fetchFeedDetails(requiredValue, option)
            val gson = Gson()

            process.apply {
                successful = serviceResponse.isSuccessful
                if (successful) {
                    response = serviceResponse.body()
                } else {
                    serviceResponse.errorBody()?.string()?.let { errorBody ->
                        val error = gson.fromJson(errorBody, ErrorResponse::class.java)
                        internalError = error.internalCode
                    }
                }
            }

            return process
        } catch (e: Exception) {
            val gson = Gson()
            if (e is HttpException) {
                val error = e.response()?.errorBody()?.string()
                if (error != null) {
                    process.internalError = gson.fromJson(error, ErrorResponse::class.java)
                        .internalCode
                    return process
                }
            }
            process.error = e.message.toString()
            return process
        }
    }

    /**
     * Sends the reaction through the service and catches every failure here, so nothing is thrown
     * to the caller and nothing is returned.
     */
    override suspend fun fetchReaction(reactionRequest: ReactionRequest) {
        val process: ResponseResult<Any?> = ResponseResult()

        try {
            val response = apiService.fetchReaction(reactionRequest)
            val gson = Gson()
            process.run {
                successful = response.isSuccessful
                if (successful) {
                    this.response = response.body()
                } else {
                    val errorJson = response.errorBody()?.string()
                    errorJson?.let {
                        val error = gson.fromJson(errorJson, ErrorResponse::class.java)
                        internalError = error.internalCode
                    }
                }
            }

        } catch (e: Exception) {
            val gson = Gson()
            // Same split as the other methods, with if/else branches instead of early returns: a
            // parsed internalCode when an error body exists, otherwise the exception message.
            if (e is HttpException) {
                val error = e.response()?.errorBody()?.string()
                if (error != null) {
                    process.internalError = gson.fromJson(error, ErrorResponse::class.java).internalCode
                } else{
                    process.error = e.message.toString()
                }
            } else{
                process.error = e.message.toString()
            }
        }
    }
}
