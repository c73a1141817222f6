/*
 * Holds font color, type and optional size, and copy() can change any one field.
 */
package com.cynorix.main.presentation.model.styles

data class LoanProductNameThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null
)
