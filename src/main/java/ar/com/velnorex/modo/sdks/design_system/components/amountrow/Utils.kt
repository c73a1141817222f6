/*
 * Maps each amount variant to the divider and text colors of an amount row, reading every color
 * from the given theme provider.
 */
package ar.com.velnorex.modo.sdks.design_system.components.amountrow

import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal fun getAmountRowColor(
    variant: AmountVariants,
    themeProvider: ThemeProvider,
) = when (variant) {
    AmountVariants.LIGHT -> AmountRowColors(
        dividerColor = themeProvider.colors.gray20,
        textColor = themeProvider.colors.textLight,
    )
    AmountVariants.DARK -> AmountRowColors(
        dividerColor = themeProvider.colors.gray08,
        textColor = themeProvider.colors.textDark,
    )
    // SUCCESS uses a success-tinted gray for the divider rather than one of the neutral grays.
    AmountVariants.SUCCESS -> AmountRowColors(
        dividerColor = themeProvider.colors.textGraySuccess,
        textColor = themeProvider.colors.textSuccess,
    )
}
