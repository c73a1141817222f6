package com.cynorix.main.presentation.model.styles

/**
 * Defines the style of the favorite icon displayed on the card.
 *
 * @property iconColor The color of the icon.
 */

data class CardFavoriteIconThemeStyle(
    val iconColor: Int,
)
