/*
 * Fills a caller-supplied ResponseResult from a Retrofit outcome: handleError takes a thrown
 * exception and handleSuccess takes a completed response. Both parse a JSON error body as
 * ErrorResponse and keep only its internal code.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.commons

import com.google.gson.Gson

import retrofit2.HttpException
import retrofit2.Response

internal fun <T> handleError(
    exception: Exception,
    result: ResponseResult<T>
) {
    val gson = Gson()
    if (exception is HttpException) {
        val jsonInString = exception.response()?.errorBody()?.string()
        if (jsonInString != null) {
            val errorBody = gson.fromJson(jsonInString, ErrorResponse::class.java)
            result.internalError = errorBody.internalCode
            // Returning here means error is not set when an HTTP error body was parsed.
            return
        }
    }
    result.error = exception.message.toString()
}

internal fun <T> handleSuccess(
    response: Response<T>,
    result: ResponseResult<T>
) {
    val gson = Gson()
    result.isSuccessful = response.isSuccessful

    // A successful response with a null body falls through to the error-body path.
    if (response.isSuccessful && response.body() != null) {
        result.response = response.body()
        return
    }

    val jsonInString = response.errorBody()?.string()
    if (jsonInString != null) {
        val errorBody = gson.fromJson(jsonInString, ErrorResponse::class.java)
        result.internalError = errorBody.internalCode
    }
}
