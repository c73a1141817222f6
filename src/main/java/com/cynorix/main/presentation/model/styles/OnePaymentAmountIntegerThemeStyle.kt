package com.cynorix.main.presentation.model.styles

/**
 * Contains the "integer" font style customization of the ONE_PAYMENT amount.
 *
 * @property fontColor Color, in integer format, of the text stating the integer part of the amount with ONE_PAYMENT type.
 * @property fontType Type of font to be used for displaying the integer part of the ONE_PAYMENT amount.
 * @property fontSize Font size, in float, of the font used to display the integer part of the ONE_PAYMENT amount.
 */
data class OnePaymentAmountIntegerThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null
)
