/*
 * Mutable outcome of a request, filled in place by handleSuccess or handleError.
 */
package ar.com.velnorex.modo.sdks.modo_feed.commons

data class ResponseResult<out T>(
    var isSuccessful: Boolean = false,
    var response: @UnsafeVariance T? = null,
    var error: String = "",
    var internalError: ErrorCodes? = null,
)
