/*
 * Stores font color, font type and a nullable size that stays null when omitted.
 */
package com.cynorix.main.presentation.model.styles

data class InstallmentsAmountIntegerThemStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null
)
