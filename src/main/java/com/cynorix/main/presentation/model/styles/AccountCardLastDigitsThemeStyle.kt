package com.cynorix.main.presentation.model.styles

/**
 * Card last digits style
 * - **fontColor**: card last digits font color
 * - **fontType**: card last digits font type
 * - **fontSize**: card last digits font size
 */
data class AccountCardLastDigitsThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null
)
