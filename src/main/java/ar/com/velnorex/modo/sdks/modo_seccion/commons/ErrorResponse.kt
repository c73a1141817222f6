/*
 * Gson target for error bodies; the response handlers read only internalCode.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.commons

import com.google.gson.annotations.SerializedName

internal data class ErrorResponse(
    val errors: List<Any>,
    @SerializedName(value = "internal_code")
    val internalCode: ErrorCodes
)
