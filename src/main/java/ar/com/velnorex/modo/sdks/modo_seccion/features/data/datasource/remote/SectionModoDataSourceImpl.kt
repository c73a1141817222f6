/*
 * Implements the data source over a Retrofit service, turning each HTTP outcome into fields of a
 * ResponseResult. Both methods take the same path. They call the service and copy the status into
 * successful. On success they keep the body; otherwise they parse the error body as an
 * ErrorResponse and keep its internalCode. In the catch block, an HttpException's error body is
 * parsed the same way, and any other exception records its message in error.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.data.datasource.remote

import ar.com.velnorex.modo.sdks.modo_seccion.commons.ErrorResponse
import ar.com.velnorex.modo.sdks.modo_seccion.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.datasource.SectionModoDataSource
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.entity.SectionModoEntity
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.model.home.ReactionRequest
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.service.SectionModoService

import com.google.gson.Gson

import retrofit2.HttpException

internal class SectionModoDataSourceImpl(
    private val apiService: SectionModoService
) : SectionModoDataSource {

    override suspend fun fetchReaction(reactionRequest: ReactionRequest) {
        val result = ResponseResult<Void>()
        try {
            val response = apiService.fetchReaction(reactionRequest)
            val gson = Gson()

            // Set from the HTTP status alone, so a 2xx reply with an empty body gives successful
            // true while response stays unset.
            result.successful = response.isSuccessful

            if (response.isSuccessful && response.body() != null) {
                result.response = response.body()
            } else {
                // string() consumes the error body. A body that is not valid ErrorResponse JSON
                // makes fromJson throw inside the try, and the catch below records that as error.
                val errorString = response.errorBody()?.string()
                errorString?.let {
                    result.internalError = gson.fromJson(it, ErrorResponse::class.java).internalCode
                }
            }
        } catch (e: Exception) {
            val gson = Gson()
            if (e is HttpException) {
                val error = e.response()?.errorBody()?.string()
                if (error != null) {
                    result.internalError = gson.fromJson(error, ErrorResponse::class.java).internalCode
                } else {
                    // If the exception has no message, calling toString() on null stores the text
                    // "null".
                    result.error = e.message.toString()
                }
            } else {
                result.error = e.message.toString()
            }
        }
    }

    /**
     * Follows the same steps as fetchReaction, but hands the filled result back to the caller.
     */
    override suspend fun fetchSectionModo(): ResponseResult<SectionModoEntity> {
        val result = ResponseResult<SectionModoEntity>()
        try {
            val response = apiService.fetchSectionModo()
            val gson = Gson()

            result.successful = response.isSuccessful

            if (response.isSuccessful && response.body() != null) {
                result.response = response.body()
            } else {
                val errorString = response.errorBody()?.string()
                errorString?.let {
                    result.internalError = gson.fromJson(it, ErrorResponse::class.java).internalCode
                }
            }
        } catch (e: Exception) {
            val gson = Gson()
            if (e is HttpException) {
                val error = e.response()?.errorBody()?.string()
                if (error != null) {
                    result.internalError = gson.fromJson(error, ErrorResponse::class.java).internalCode
                } else {
                    result.error = e.message.toString()
                }
            } else {
                result.error = e.message.toString()
            }
        }
        return result
    }
}
