package com.cynorix.main.presentation.model.styles

/**
 * Favorite icon style
 * - **iconColor**: favorite icon color
 */
data class AccountFavoriteIconThemeStyle(
    val iconColor: Int
)
