package com.cynorix.main.utils

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import app.strings.StringDecoder

fun Int.getColor(context: Context) = ContextCompat.getColor(context, this)
/**
 * parseColor throws IllegalArgumentException on a string it cannot parse.
 */
fun String.hexToColor(): Color = Color(android.graphics.Color.parseColor(this))

// A 9-character value carries its alpha pair at the end; it is moved to the front before parsing
fun String.parseARGB(): Color = if (this.length == 9) {
    val alpha = this.substring(this.length - 2, this.length)
    // Skips the first character and drops the trailing alpha pair.
    val hex = this.substring(1, this.length - 2)
    "${StringDecoder.decode("G05tQ")}${alpha}${hex}".hexToColor()
} else {
    this.hexToColor()
}

/**
 * Masks off the top byte so only the RGB part is formatted.
 */
fun Int.toHex() = String.format(StringDecoder.decode("G05ta"), 0xFFFFFF and this)
fun Int.toHexWithAlpha() = String.format(StringDecoder.decode("G05tF"), this)
