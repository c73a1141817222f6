/*
 * Server error body, parsed by the handlers to get the internal error code.
 */
package ar.com.velnorex.modo.sdks.modo_feed.commons

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    val errors: List<Any>,
    @SerializedName("internal_code")
    val internalCode: ErrorCodes,
)
