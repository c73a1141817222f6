/*
 * Carries the checksum, random nonce and metadata that Gson serializes as the signed JWS payload
 * body.
 */
package ar.com.velnorex.modo.sdks.core.security.signrequest

import com.google.gson.annotations.SerializedName

internal data class JWSPayload(
    @SerializedName("checksum")
    val checksum: String,
    @SerializedName("nonce")
    val nonce: String,
    @SerializedName("metadata")
    val metadata: Map<String, Any>
)
