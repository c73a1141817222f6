/*
 * Holds the statusCode and message of a JSON error body, which Gson maps by the SerializedName
 * keys. toString joins decoded text with both values.
 */
package ar.com.velnorex.modo.sdks.core.networking.model

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

data class DefaultHTTPErrorResponse(
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("message")
    val message: String
) {
    override fun toString(): String =
        StringDecoder.decode("GGYY") + statusCode.toString() + StringDecoder.decode("GGYz") + message + ")"
}
