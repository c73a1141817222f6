/*
 * The top-level shape of a verified JWS body: a list of pin entries held under a payload field.
 */
package ar.com.velnorex.modo.sdks.core.networking.pinning

data class JWSPayload(
    val payload: List<PinEntry>
)
