/*
 * Holds read-only font settings, and two instances are equal when color, type and size all match.
 */
package com.cynorix.main.presentation.model.styles

data class LoanRewardTooltipThemeStyle(
    val fontColor: Int,
    val fontType: String,
    val fontSize: Float? = null
)
