/*
 * Carries font color and type, and leaving out fontSize sets it to null.
 */
package com.cynorix.main.presentation.model.styles

data class LoanBottomSheetThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null
)
