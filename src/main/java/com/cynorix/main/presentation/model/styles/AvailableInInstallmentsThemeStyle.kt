/*
 * Holds a text color and font type; fontSize defaults to null when omitted.
 */
package com.cynorix.main.presentation.model.styles

data class AvailableInInstallmentsThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null,
)
