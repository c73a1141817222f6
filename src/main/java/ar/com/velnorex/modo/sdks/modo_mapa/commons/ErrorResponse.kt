/*
 * Gson target for an error body; only internalCode is read.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.commons

import com.google.gson.annotations.SerializedName

internal data class ErrorResponse(

    val errors: List<Any>,

    @SerializedName("internal_code")
    val internalCode: ErrorCodes
)
