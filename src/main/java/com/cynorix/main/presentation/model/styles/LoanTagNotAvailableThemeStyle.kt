package com.cynorix.main.presentation.model.styles

/**
 * Contains the font color, type and size for the "Not Available" loan tag text.
 *
 * @property fontColor Color, in integer format, of the font used to display "Not Available".
 * @property fontType Type of font to be used for displaying "Not Available" tags.
 * @property fontSize Font size, in float, of the font used to display "Not Available" tags.
 */
data class LoanTagNotAvailableThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null
)
