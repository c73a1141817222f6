/*
 * Pairs a font color and font type with an optional size that defaults to null.
 */
package com.cynorix.main.presentation.model.styles

data class InstallmentsAmountDecimalThemStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null
)
