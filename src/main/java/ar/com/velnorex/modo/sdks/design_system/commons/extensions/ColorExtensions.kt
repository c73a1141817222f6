/*
 * Builds a string from a decoded prefix followed by the red, green, blue and alpha channels, each
 * as two lowercase hex digits.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.extensions

import androidx.compose.ui.graphics.Color

import app.strings.StringDecoder

fun Color.toHex(): String {
    fun Float.toHexString(): String {
        // Scales the 0..1 channel to 0..255 and truncates, so 0.5 gives 127, which is "7f";
        // padStart turns 10 into "0a".
        val intValue = (this * 0xFF).toInt() and 0xFF
        return intValue.toString(16).padStart(2, '0')
    }

    val alpha = alpha.toHexString()
    val red = red.toHexString()
    val green = green.toHexString()
    val blue = blue.toHexString()

    return "${StringDecoder.decode("GtQs")}$red$green$blue$alpha"
}
