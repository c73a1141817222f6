/*
 * Maps an amount's color variant and size to values from the given ThemeProvider, with no state of
 * its own. getAmountColor gives a dimmer color for a placeholder and the normal text color
 * otherwise. getAmountProps builds the styles for the currency, integer and decimal parts, plus
 * the gap after the currency symbol.
 */
package ar.com.velnorex.modo.sdks.design_system.components.amount

import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal fun getAmountColor(
    variant: AmountVariants,
    isPlaceholder: Boolean,
    themeProvider: ThemeProvider,
): Color {
    // The when has no else branch, so adding an AmountVariants value will not compile until it
    // gets a branch here.
    return when (variant) {
        // A placeholder takes gray40 instead of textLight; DARK and SUCCESS follow the same
        // placeholder-or-text pattern with their own colors.
        AmountVariants.LIGHT -> if (isPlaceholder) {
            themeProvider.colors.gray40
        } else {
            themeProvider.colors.textLight
        }
        AmountVariants.DARK -> if (isPlaceholder) {
            themeProvider.colors.gray20
        } else {
            themeProvider.colors.textDark
        }
        AmountVariants.SUCCESS -> if (isPlaceholder) {
            themeProvider.colors.textGraySuccess
        } else {
            themeProvider.colors.textSuccess
        }
    }
}

internal fun getAmountProps(
    themeProvider: ThemeProvider,
    amountSize: AmountSize,
): AmountProps {
    // XSMALL, SMALL and MEDIUM halve xxxSmall for the currency gap, while LARGE and XLARGE use it
    // whole; if xxxSmall were 4.dp, the smaller sizes would get 2.dp.
    return when (amountSize) {
        // toSpanStyle keeps only the character-level parts of a TextStyle, so the integer and
        // decimal styles carry no paragraph settings, while the currency keeps its full TextStyle.
        AmountSize.XSMALL -> AmountProps(
            currencyStyle = themeProvider.typography.captionMedium,
            integerStyle = themeProvider.typography.callOutMedium.toSpanStyle(),
            decimalStyle = themeProvider.typography.captionMedium.toSpanStyle(),
            spaceBetweenCurrencyAndAmount = themeProvider.spacing.xxxSmall.div(2),
        )
        AmountSize.SMALL -> AmountProps(
            currencyStyle = themeProvider.typography.captionMedium,
            integerStyle = themeProvider.typography.h2Medium.toSpanStyle(),
            decimalStyle = themeProvider.typography.captionMedium.toSpanStyle(),
            spaceBetweenCurrencyAndAmount = themeProvider.spacing.xxxSmall.div(2),
        )
        AmountSize.MEDIUM -> AmountProps(
            currencyStyle = themeProvider.typography.callOutMedium,
            integerStyle = themeProvider.typography.h1Medium.toSpanStyle(),
            decimalStyle = themeProvider.typography.callOutMedium.toSpanStyle(),
            spaceBetweenCurrencyAndAmount = themeProvider.spacing.xxxSmall.div(2),
        )
        // From LARGE up, the decimals switch to bold heading styles that stay smaller than the
        // display style used for the integer part.
        AmountSize.LARGE -> AmountProps(
            currencyStyle = themeProvider.typography.h2Bold,
            integerStyle = themeProvider.typography.display2Medium.toSpanStyle(),
            decimalStyle = themeProvider.typography.h1Bold.toSpanStyle(),
            spaceBetweenCurrencyAndAmount = themeProvider.spacing.xxxSmall,
        )
        AmountSize.XLARGE -> AmountProps(
            currencyStyle = themeProvider.typography.h1Bold,
            integerStyle = themeProvider.typography.display1Medium.toSpanStyle(),
            decimalStyle = themeProvider.typography.h1Bold.toSpanStyle(),
            spaceBetweenCurrencyAndAmount = themeProvider.spacing.xxxSmall,
        )
    }
}
