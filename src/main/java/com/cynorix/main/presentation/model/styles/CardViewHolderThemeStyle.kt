/*
 * Bundles six separate style values into one immutable data class, so they are passed, compared
 * and copied together as a single unit.
 */
package com.cynorix.main.presentation.model.styles

data class CardViewHolderThemeStyle(
    val cardLastDigitsThemeStyle: CardLastDigitsThemeStyle,
    val cardExpirationThemeStyle: CardExpirationThemeStyle,
    val cardTypeThemeStyle: CardTypeThemeStyle,
    val cardDetailsThemeStyle: CardDetailsThemeStyle,
    val tagNotAvailableThemeStyle: TagNotAvailableThemeStyle,
    val cardFavoriteIconThemeStyle: CardFavoriteIconThemeStyle
)
