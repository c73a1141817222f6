/*
 * Holds the list of per-domain pin entries carried in a payload.
 */
package ar.com.velnorex.modo.sdks.core.networking.pinning.model

data class JWSPayload(
    val payload: List<PinEntry>
)
