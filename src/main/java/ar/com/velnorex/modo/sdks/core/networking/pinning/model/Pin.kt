/*
 * Pairs a pinning method with its value string for one key pin.
 */
package ar.com.velnorex.modo.sdks.core.networking.pinning.model

data class Pin(
    val method: PinMethod,
    val value: String,
)
