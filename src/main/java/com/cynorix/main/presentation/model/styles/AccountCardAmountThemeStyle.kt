package com.cynorix.main.presentation.model.styles

/**
 * Balance style
 * - **fontColor**: balance font color
 * - **fontBankName**: balance bank name font type
 * - **fontTypeAmount**: balance amount font type
 * - **fontTypeDigits**: balance digits font type
 * - **fontSize**: balance's font size
 */
data class AccountCardAmountThemeStyle(
    val fontColor: Int,
    val fontBankName: String,
    val fontTypeAmount: String,
    val fontTypeDigits: String,
    val fontSize: Float? = null
)
