package com.cynorix.main.presentation.model.styles

/**
 * Amount label style
 * - **fontColor**: accounts label font color
 * - **fontType**: accounts label font type
 * - **fontSize**: accounts label font size
 */
data class AccountCardAmountLabelThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null
)
