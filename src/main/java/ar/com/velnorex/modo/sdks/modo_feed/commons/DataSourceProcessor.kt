/*
 * Fills a ResponseResult from a Retrofit call. handleSuccess copies the body when the response
 * succeeded and otherwise reads the server's internal error code from the error body, while
 * handleError handles exceptions thrown by the call. Both parse error bodies as ErrorResponse and
 * change the passed result in place instead of returning a new one.
 */
package ar.com.velnorex.modo.sdks.modo_feed.commons

import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

@Throws(IOException::class)
fun <T> handleError(
    exception: Exception,
    result: ResponseResult<T>,
) {
    val gson = Gson()
    var errorBody: String? = null
    // Only an HTTP exception carries an error body, so any other exception falls through to the
    // message branch.
    if (exception is HttpException) {
        val body = exception.response()?.errorBody()
        errorBody = body?.string()
    }

    if (errorBody != null) {
        result.internalError = gson.fromJson(errorBody, ErrorResponse::class.java).internalCode
    } else {
        result.error = exception.message.toString()
    }
}

@Throws(IOException::class)
fun <T> handleSuccess(
    response: Response<T>,
    result: ResponseResult<T>,
) {
    val gson = Gson()
    var error: String?

    result.isSuccessful = response.isSuccessful

    if (response.isSuccessful) {
        result.response = response.body()
    } else {
        val body: ResponseBody? = response.errorBody()
        error = body?.string()
        if (error != null) {
            result.internalError = gson.fromJson(error, ErrorResponse::class.java).internalCode
        }
    }
}
