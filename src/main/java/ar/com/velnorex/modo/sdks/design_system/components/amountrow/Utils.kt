package ar.com.velnorex.modo.sdks.design_system.components.amountrow

import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Chooses description and amount colors per variant. The `when` is used as an expression, so it
 * must cover every AmountVariants value to compile.
 */
internal fun getAmountRowColor(
    variant: AmountVariants,
    themeProvider: ThemeProvider,
) = when (variant) {
    AmountVariants.LIGHT -> AmountRowColors(
        descriptionColor = themeProvider.colors.gray20,
        amountColor = themeProvider.colors.textLight,
    )
    AmountVariants.DARK -> AmountRowColors(
        descriptionColor = themeProvider.colors.gray08,
        amountColor = themeProvider.colors.textDark,
    )
    AmountVariants.SUCCESS -> AmountRowColors(
        descriptionColor = themeProvider.colors.textGraySuccess,
        amountColor = themeProvider.colors.textSuccess,
    )
}
