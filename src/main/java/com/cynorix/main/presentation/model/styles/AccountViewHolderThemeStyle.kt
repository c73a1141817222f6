/*
 * Bundles seven separate style objects into one value so they travel together; as a data class it
 * gets value equality and copy(), so changing one style means copying with that one field
 * replaced.
 */
package com.cynorix.main.presentation.model.styles

data class AccountViewHolderThemeStyle(
    val accountCardAmountThemeStyle: AccountCardAmountThemeStyle,
    val accountCardAmountLabelThemeStyle: AccountCardAmountLabelThemeStyle,
    val accountCardLastDigitsThemeStyle: AccountCardLastDigitsThemeStyle,
    val accountTagNotAvailableThemeStyle: AccountTagNotAvailableThemeStyle,
    val accountBackgroundThemeStyle: AccountBackgroundThemeStyle,
    val accountFavoriteIconThemeStyle: AccountFavoriteIconThemeStyle,
    val amountTagNotAvailableThemeStyle: AmountTagNotAvailableThemeStyle,
)
