/*
 * Fetches banks through BanksService and turns the outcome into a ResponseResult rather than
 * returning raw Retrofit types. A good response puts its body in response. An HTTP error with a
 * JSON error body puts the server's internalCode in internalError. Other exceptions put their
 * message in error.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.remote

import ar.com.velnorex.modo.sdks.modo_mapa.commons.ErrorResponse
import ar.com.velnorex.modo.sdks.modo_mapa.commons.ResponseResult
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.data.entities.ResponseBanks

import com.google.gson.Gson

import retrofit2.HttpException

class BanksDataSourceImpl(private val service: BanksService) : BanksDataSource {

    override suspend fun fetchBanks(source: String?): ResponseResult<ResponseBanks> {
        val response = ResponseResult<ResponseBanks>()
        return try {
            val banks = service.fetchBanks(source)
            val gson = Gson()

            // successful copies the HTTP status, so a 2xx reply with a null body returns
            // successful=true but leaves response unset.
            response.successful = banks.isSuccessful
            if (!banks.isSuccessful || banks.body() == null) {

                // If parsing the error body throws, the catch block below handles it and records
                // the exception message in error.
                banks.errorBody()?.string()?.let {
                    val errorBody = gson.fromJson(it, ErrorResponse::class.java)
                    response.internalError = errorBody.internalCode
                }
                return response
            }

            response.response = banks.body()
            return response
        } catch (e: Exception) {
            val gson = Gson()
            // This branch returns early only when the HttpException carries an error body;
            // otherwise control falls through to record the message.
            if (e is HttpException) {
                val errorStr = e.response()?.errorBody()?.string()
                errorStr?.let {
                    val errorBody = gson.fromJson(errorStr, ErrorResponse::class.java)
                    response.internalError = errorBody.internalCode
                    return response
                }
            }
            // Kotlin's toString on a null message yields the text "null", so error is never left
            // null here.
            response.error = e.message.toString()
            return response
        }
    }
}
