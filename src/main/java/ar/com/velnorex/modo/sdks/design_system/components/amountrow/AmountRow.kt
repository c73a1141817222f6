/*
 * Draws a full-width row with a one-line description at the start and an Amount at the end,
 * optionally topped by a thin divider. The row type picks font, amount size, vertical alignment
 * and paddings through getAmountRowProperties. The variant picks colors through getAmountRowColor
 * and is also passed on to Amount. The ThemeProvider comes from Koin unless the caller passes one,
 * and the amount, symbol and locale are taken straight from AmountProps.
 */
package ar.com.velnorex.modo.sdks.design_system.components.amountrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.amount.Amount
import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountSize
import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

/**
 * Displays an amount row in different styles and sizes.
 *
 * @param modifier Modifier to be applied to the component.
 * @param description The description text of the amount row.
 * @param type The type of the amount row.
 * @param amountProps The properties of the amount to be displayed.
 * @param withSeparator If true, a separator line will be displayed on top of the amount row.
 * @param variant The color variant of the amount row.
 */
@Composable
public fun AmountRow(
    modifier: Modifier = Modifier,
    themeProvider: ThemeProvider = get(),
    description: String,
    type: AmountRowType,
    amountProps: AmountProps,
    withSeparator: Boolean = false,
    variant: AmountVariants = AmountVariants.LIGHT,
) {
    // withSeparator is passed here as well as used for the divider, so item rows get top padding
    // only when a divider sits above them.
    val amountRowProperties = getAmountRowProperties(
        themeProvider = themeProvider,
        amountRowType = type,
        showTopSeparator = withSeparator,
    )

    val amountRowColors = getAmountRowColor(
        variant = variant,
        themeProvider = themeProvider,
    )

    // Components
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Without a separator, nothing is drawn above the row, and for item types the top padding
        // is also zero.
        if (withSeparator) {
            HorizontalDivider(
                color = amountRowColors.dividerColor,
                thickness = .5.dp,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = amountRowProperties.contentBottomPadding,
                    top = amountRowProperties.contentTopPadding,
                ),
            verticalAlignment = amountRowProperties.verticalAlignment,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Weight 1f gives the description only the width left after the spacer and Amount are
            // measured. With maxLines 1 and ellipsis, a long description is cut short instead of
            // wrapping or pushing the amount out.
            Text(
                modifier = Modifier
                    .semantics { }
                    .weight(weight = 1f),
                text = description,
                style = amountRowProperties.descriptionFont,
                color = amountRowColors.textColor,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // This gap stays xSmall even when the description fills its width, so the text never
            // touches the amount.
            Spacer(
                modifier = Modifier.width(themeProvider.spacing.xSmall)
            )

            // The size comes from the row type, so each row type shows one fixed amount size.
            Amount(
                modifier = Modifier,
                amount = amountProps.amount,
                currencySymbol = amountProps.currencySymbol,
                locale = amountProps.localIdentifier,
                size = amountRowProperties.amountSize,
                variants = variant,
            )
        }
    }
}

/**
 * For example, ITEM with showTopSeparator false gets 0.dp top and xxSmall bottom padding; with
 * true, both are xxSmall.
 */
private fun getAmountRowProperties(
    themeProvider: ThemeProvider,
    amountRowType: AmountRowType,
    showTopSeparator: Boolean,
): AmountRowProperties {
    return when (amountRowType) {
        AmountRowType.ITEM -> {
            AmountRowProperties(
                descriptionFont = themeProvider.typography.bodyMedium,
                amountSize = AmountSize.SMALL,
                verticalAlignment = Alignment.Top,
                contentTopPadding = if (showTopSeparator) themeProvider.spacing.xxSmall else 0.dp,
                contentBottomPadding = themeProvider.spacing.xxSmall,
            )
        }

        // TOTAL ignores showTopSeparator: it always gets xxxSmall top padding and no bottom
        // padding, is centered vertically and shows a LARGE amount.
        AmountRowType.TOTAL -> {
            AmountRowProperties(
                descriptionFont = themeProvider.typography.callOutMedium,
                amountSize = AmountSize.LARGE,
                verticalAlignment = Alignment.CenterVertically,
                contentTopPadding = themeProvider.spacing.xxxSmall,
                contentBottomPadding = 0.dp,
            )
        }

        // This uses the same padding rules as ITEM, but with titleMedium text and an XSMALL
        // amount.
        AmountRowType.ITEM_SMALL -> {
            AmountRowProperties(
                descriptionFont = themeProvider.typography.titleMedium,
                amountSize = AmountSize.XSMALL,
                verticalAlignment = Alignment.Top,
                contentTopPadding = if (showTopSeparator) themeProvider.spacing.xxSmall else 0.dp,
                contentBottomPadding = themeProvider.spacing.xxSmall,
            )
        }
    }
}
