/*
 * Holds the font color, font type and an optional font size for card-type text; the size defaults
 * to null.
 */
package com.cynorix.main.presentation.model.styles

data class CardTypeThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null,
)
