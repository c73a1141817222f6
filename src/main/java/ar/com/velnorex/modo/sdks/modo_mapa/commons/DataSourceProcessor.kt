/*
 * Two extension functions fill one shared ResponseResult from a Retrofit call. handleSuccess runs
 * on a returned Response and copies its status and body, or its parsed error code. handleError
 * runs on a thrown exception. Both parse error JSON with Gson into ErrorResponse and keep only its
 * internal code.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.commons

import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

// An HTTP error body is parsed into an internal error code; any other failure keeps its message
internal fun <T> Exception.handleError(result: ResponseResult<T>) {
    val gson = Gson()

    if (this is HttpException) {
        val errJson = this.response()?.errorBody()?.string()
        if (errJson != null) {
            result.internalError = gson.fromJson(errJson, ErrorResponse::class.java).internalCode
            return
        }
    }
    // This is reached by non-HTTP exceptions and by HTTP errors without a body; a null message
    // becomes the text "null".
    result.error = this.message.toString()
}

internal fun <T> Response<T>.handleSuccess(result: ResponseResult<T>) {
    val gson = Gson()

    // This is set even when the body is null, so a success without a body leaves response null.
    result.isSuccessful = this.isSuccessful
    if (this.isSuccessful && this.body() != null) {
        result.response = this.body()
    } else {
        val errJson = this.errorBody()?.string()

        if (errJson != null) {
            result.internalError = gson.fromJson(errJson, ErrorResponse::class.java).internalCode
        }
    }
}
