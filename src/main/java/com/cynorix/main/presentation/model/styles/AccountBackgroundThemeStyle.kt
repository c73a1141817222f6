package com.cynorix.main.presentation.model.styles

/**
 * Account background style
 * - **backgroundColor**: accounts background color
 * - **stroke color**: accounts border color
 * - **radius**: border radius
 */
data class AccountBackgroundThemeStyle(
    val backgroundColor: Int,
    val strokeColor: Int,
    val radius: Float
)
