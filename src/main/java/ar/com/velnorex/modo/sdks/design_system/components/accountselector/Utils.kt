/*
 * Maps an account selector's selection and error level to a variant, then turns that variant,
 * balance data and theme into an AccountSelectorStyles bundle. defineAccountSelectorVariant
 * chooses the variant. getAccountSelectorStyles then picks the colors and a second-row lambda.
 * That lambda is either AmountContent, the balance with an optional eye toggle, or a tag status
 * composable showing errorMessage. The lambdas run only when a caller invokes secondRowContent
 * during composition.
 */
package ar.com.velnorex.modo.sdks.design_system.components.accountselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas.TagStatusErrorContent
import ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas.TagStatusErrorTraced
import ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas.TagStatusWarningContent
import ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas.TagStatusWarningTraced
import ar.com.velnorex.modo.sdks.design_system.components.amount.Amount
import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountSize
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButton
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Draws the amount, a small spacer and, only when isHighlighted is true, an icon button that calls
 * onToggleBalance.
 */
@Composable
fun AmountContent(
    title: String?,
    subtitle: String,
    isEnabled: Boolean,
    isHighlighted: Boolean,
    provider: ThemeProvider,
    onToggleBalance: () -> Unit,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isEnabled is passed as hide, so true masks the amount; a null title goes straight to
        // Amount.
        Amount(
            amount = title,
            size = AmountSize.XSMALL,
            currencySymbol = subtitle,
            color = provider.colors.textLight,
            hide = isEnabled,
        )
        Spacer(
            modifier = Modifier.width(provider.spacing.xxxSmall)
        )

        if (isHighlighted) {
            // The button is sized to secondRowContainerHeight; isEnabled true shows the eye-close
            // icon, false the eye-open one.
            IconButton(
                modifier = Modifier.size(secondRowContainerHeight),
                variant = IconButtonVariant.ALPHA,
                iconRes = if (isEnabled) R.drawable.icon_simple_eyeclose else R.drawable.icon_simple_eyeopen,
                color = provider.colors.textLight,
                onClick = onToggleBalance
            )
        }
    }
}

/**
 * Error level outranks nothing but refines selection: null gives SELECTED or BASE. Example:
 * selected false with WARNING skips the three selected branches and yields WARNING.
 */
fun defineAccountSelectorVariant(selected: Boolean, errorLevel: AccountSelectorErrorLevel?) =
    when {
        selected && errorLevel == null -> AccountSelectorVariants.SELECTED
        selected && errorLevel == AccountSelectorErrorLevel.ERROR -> AccountSelectorVariants.SELECTED_ERROR
        selected && errorLevel == AccountSelectorErrorLevel.WARNING -> AccountSelectorVariants.SELECTED_WARNING
        errorLevel == AccountSelectorErrorLevel.ERROR -> AccountSelectorVariants.ERROR
        errorLevel == AccountSelectorErrorLevel.WARNING -> AccountSelectorVariants.WARNING
        else -> AccountSelectorVariants.BASE
    }

/**
 * isDisabled affects the stroke only for the three selected variants and the background for every
 * variant; ERROR, WARNING and BASE always use the gray08 stroke.
 */
fun getAccountSelectorStyles(
    variant: AccountSelectorVariants,
    balance: String?,
    currencySymbol: String,
    balanceHidden: Boolean,
    hasEyeIcon: Boolean,
    isDisabled: Boolean,
    errorMessage: String,
    onToggleBalance: () -> Unit,
    themeProvider: ThemeProvider,
): AccountSelectorStyles {

    val strokeColor = if (isDisabled) {
        themeProvider.colors.gray20
    } else {
        themeProvider.colors.default
    }

    val backgroundSelectedColor = if (isDisabled) {
        themeProvider.colors.gray03
    } else {
        themeProvider.colors.opacityWhite00
    }

    // Passes balance as title, currencySymbol as subtitle, balanceHidden as isEnabled and
    // hasEyeIcon as isHighlighted; SELECTED and BASE share it.
    val secondRowSelectedContent : @Composable () -> Unit = { AmountContent(balance, currencySymbol, balanceHidden, hasEyeIcon, themeProvider, onToggleBalance) }

    // As an expression this when must be exhaustive, so any new AccountSelectorVariants constant
    // needs a branch here.
    return when (variant) {
        AccountSelectorVariants.SELECTED -> {
            AccountSelectorStyles(
                strokeColor = strokeColor,
                backgroundColor = backgroundSelectedColor,
                secondRowContent = secondRowSelectedContent,
            )
        }
        AccountSelectorVariants.SELECTED_ERROR -> {
            AccountSelectorStyles(
                strokeColor = strokeColor,
                backgroundColor = backgroundSelectedColor,
                secondRowContent = { TagStatusErrorContent(errorMessage) },
            )
        }
        AccountSelectorVariants.SELECTED_WARNING -> {
            AccountSelectorStyles(
                strokeColor = strokeColor,
                backgroundColor = backgroundSelectedColor,
                secondRowContent = { TagStatusWarningContent(errorMessage) },
            )
        }
        // Unselected error and warning use the Traced tag composables, while the selected ones use
        // the Content composables.
        AccountSelectorVariants.ERROR -> {
            AccountSelectorStyles(
                strokeColor = themeProvider.colors.gray08,
                backgroundColor = backgroundSelectedColor,
                secondRowContent = { TagStatusErrorTraced(errorMessage) },
            )
        }
        AccountSelectorVariants.WARNING -> {
            AccountSelectorStyles(
                strokeColor = themeProvider.colors.gray08,
                backgroundColor = backgroundSelectedColor,
                secondRowContent = { TagStatusWarningTraced(errorMessage) },
            )
        }
        // BASE shows the same balance row as SELECTED but keeps the gray08 stroke even when
        // isDisabled is false.
        AccountSelectorVariants.BASE -> {
            AccountSelectorStyles(
                strokeColor = themeProvider.colors.gray08,
                backgroundColor = backgroundSelectedColor,
                secondRowContent = secondRowSelectedContent,
            )
        }
    }
}
