/*
 * A mutable holder that both processors write into; it starts unsuccessful, with no response or
 * internal error.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.commons

import app.strings.StringDecoder

internal data class ResponseResult<T>(
    var isSuccessful: Boolean = false,
    var response: T? = null,
    var error: String = StringDecoder.decode("GDbG"),
    var internalError: ErrorCodes? = null
)
