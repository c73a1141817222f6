package com.cynorix.main.presentation.model.styles

/**
 * Defines the style of the last digits displayed on the card.
 *
 * @property fontColor The color of the font.
 * @property fontType The type of the font.
 * @property fontSize The size of the font.
 */

data class CardLastDigitsThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null,
)
