/*
 * Holds font, background and icon colors with a font type; fontSize and radius default to null
 * when omitted.
 */
package com.cynorix.main.presentation.model.styles

data class AmountTagNotAvailableThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null,
    val backgroundColor: Int,
    val radius: Float? = null,
    val iconColor: Int,
)
