/*
 * Has the same fields as AvailableInInstallmentsThemeStyle, but is a separate type, so the two
 * can't be swapped.
 */
package com.cynorix.main.presentation.model.styles

data class AvailableInOnePaymentThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null,
)
