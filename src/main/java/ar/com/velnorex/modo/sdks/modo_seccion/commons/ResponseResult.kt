/*
 * Mutable holder that handleSuccess and handleError fill in place; every field starts false or
 * null.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.commons

internal data class ResponseResult<T>(
    var isSuccessful: Boolean = false,
    var response: T? = null,
    var error: String? = null,
    var internalError: ErrorCodes? = null
)
