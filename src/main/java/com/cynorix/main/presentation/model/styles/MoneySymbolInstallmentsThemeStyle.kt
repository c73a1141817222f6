package com.cynorix.main.presentation.model.styles

/**
 * Contains the font color, type and size for the money sign on loan installments.
 *
 * @property fontColor Color, in integer format, of the money sign on loan installments.
 * @property fontType Type of font to be used for displaying the money sign on loan installments.
 * @property fontSize Font size, in float, of the font used to display the money sign on loan installments.
 */
data class MoneySymbolInstallmentsThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null
)
