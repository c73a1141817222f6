package com.cynorix.main.presentation.model.styles

/**
 * Not-available tag style
 * - **fontColor**: label font color
 * - **fontType**: label font type
 * - **fontSize**: label font size
 */
data class AccountTagNotAvailableThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null
)
