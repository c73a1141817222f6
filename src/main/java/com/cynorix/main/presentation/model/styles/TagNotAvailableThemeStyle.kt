/*
 * Holds a text colour, a typeface name and an optional size for one text style, and its toString
 * writes each field after a decoded label.
 */
package com.cynorix.main.presentation.model.styles

import app.strings.StringDecoder
import com.cynorix.main.presentation.activityfeed.adapter.FeedTextFormatter

data class TagNotAvailableThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null
) {
    /**
     * The font size is nullable, and appendWithSuffix decides how a missing size appears.
     */
    override fun toString(): String {
        val builder = StringBuilder(StringDecoder.decode("Gs1GK"))
        builder.append(fontColor)
        builder.append(StringDecoder.decode("Gs1Tf"))
        builder.append(fontType)
        builder.append(StringDecoder.decode("Gs1Tt"))
        // Appends the font size and the closing character, then builds the string
        return FeedTextFormatter.appendWithSuffix(builder, fontSize, ')')
    }
}
