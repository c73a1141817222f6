package com.cynorix.main.presentation.model.styles

/**
 * Contains the money sign font customization from the ONE_PAYMENT amount.
 *
 * @property fontColor Color, in integer format, of the money sign from the ONE_PAYMENT amount.
 * @property fontType Type of font to be used for displaying the money sign from the ONE_PAYMENT amount.
 * @property fontSize Font size, in float, of the font used to display the money sign from the ONE_PAYMENT amount.
 */
data class MoneySymbolOnePaymentThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null
)
