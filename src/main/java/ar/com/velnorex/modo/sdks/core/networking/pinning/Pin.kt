/*
 * A single pin, holding the method parsed from its text and the value that follows the separator.
 */
package ar.com.velnorex.modo.sdks.core.networking.pinning

data class Pin(
    val method: PinMethod,
    val value: String
)
