/*
 * Renders a money amount as one row: a currency symbol, a spacer and a styled amount text. Screen
 * readers get only the row's own content description. getAmountProps picks the text styles and
 * spacing for the size, and getAmountColor picks the color from the variant and whether the amount
 * is a placeholder. The amount string is parsed to a double and formatted with a DecimalFormat
 * built for the locale. The result is split at the locale's decimal separator, and decimals appear
 * only when the raw string contains a decoded marker. AmountPreview stacks one hidden sample and
 * three visible ones.
 */
package ar.com.velnorex.modo.sdks.design_system.components.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.parseAmountToContentDescription
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import org.koin.androidx.compose.get

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Amount(
    modifier: Modifier = Modifier,
    provider: ThemeProvider = get(),
    amount: String? = null,
    size: AmountSize,
    currencySymbol: String? = null,
    locale: String? = null,
    color: Color? = null,
    hide: Boolean = false,
    variants: AmountVariants = AmountVariants.LIGHT,
) {
    val amountProps = getAmountProps(provider, size)
    // Only a null amount counts as a placeholder. A non-numeric string keeps the normal color but
    // formats as 0.0.
    val amountColor = getAmountColor(variant = variants, isPlaceholder = amount == null, themeProvider = provider)
    // A null or unparseable amount becomes 0.0, so the integer slot later shows the dummy text.
    val amountDouble = amount?.toDoubleOrNull() ?: 0.0
    val bundledAmount = app.strings.StringDecoder.decode("GtXj")
    // The locale string is split on a decoded separator. Exactly two pieces become language and
    // country. Any other count, or a null locale, falls back to the same decoded default pair.
    val amountInstance =
        locale?.let {
            it.split(app.strings.StringDecoder.decode("GtXZ")).let { loc ->
                if (loc.size == 2) {
                    java.util.Locale(loc[0], loc[1])
                } else {
                    java.util.Locale(app.strings.StringDecoder.decode("GtXu"), app.strings.StringDecoder.decode("GtXT"))
                }
            }
        } ?: java.util.Locale(app.strings.StringDecoder.decode("GtXu"), app.strings.StringDecoder.decode("GtXT"))
    val formatSymbols = DecimalFormatSymbols(amountInstance)
    val numberFormat = DecimalFormat(app.strings.StringDecoder.decode("GtXm"), formatSymbols)
    // Grouping in threes is forced on, whatever the decoded pattern says.
    numberFormat.groupingSize = 3
    numberFormat.isGroupingUsed = true
    val formattedAmount = numberFormat.format(amountDouble)
    val decimalCharacter = formatSymbols.decimalSeparator
    // This local shadows the parameter, so an explicit symbol wins over the locale's symbol.
    val currencySymbol = currencySymbol ?: formatSymbols.currencySymbol
    var needsDecimalCompletion = false
    // The let sets needsDecimalCompletion as a side effect. The raw text after the last decoded
    // delimiter becomes the decimals, with '.' swapped for the locale separator. Without a marker,
    // or for a null amount, bundledAmount is used.
    val decimalValue = amount?.let {
        val decimals = bundledAmount
        if (it.lastIndexOf(app.strings.StringDecoder.decode("GtXE")) != -1) {
            needsDecimalCompletion = true
            val decimalBits = it.substringAfterLast(app.strings.StringDecoder.decode("GtXD"), decimals)
            decimalBits.replace('.', decimalCharacter)
        } else {
            decimals
        }
    } ?: bundledAmount
    // Reading index 1 requires the formatted output to contain the decimal separator.
    val splitNumber = formattedAmount.split(decimalCharacter)
    val integerPart = splitNumber[0]
    val decimalPart = splitNumber[1]
    val dummy = app.strings.StringDecoder.decode("GtXM")
    val annotatedAmount =
        buildAnnotatedString {
            if (hide) {
                withStyle(style = amountProps.integerStyle) {
                    this.append("・・・・・")
                }
            } else {
                withStyle(style = amountProps.integerStyle) {
                    // The exact zero check also covers parse failures, which became 0.0 above.
                    if (amountDouble == 0.0) {
                        this.append(dummy)
                    } else {
                        this.append(integerPart)
                    }
                }
                // Decimals are drawn only when the raw amount had the marker, so whole amounts
                // show just the integer part.
                if (needsDecimalCompletion) {
                    withStyle(style = amountProps.decimalStyle) {
                        this.append("$decimalCharacter")
                    }
                    withStyle(style = amountProps.decimalStyle) {
                        // More than two raw decimal characters (for example "123") show the
                        // formatter's decimalPart instead. Two or fewer show the raw characters as
                        // typed.
                        if (decimalValue.length > 2) this.append(decimalPart) else this.append(decimalValue)
                    }
                    // Pads a short decimal part using the placeholder color
                    if (decimalValue.length < 2) {
                        withStyle(style =
                            amountProps.decimalStyle.copy(
                                color =
                                    getAmountColor(variant = variants, isPlaceholder = true, themeProvider = provider),
                            ),
                        ) {
                            this.append(dummy)
                        }
                    }
                }
            }
        }
    // Hidden amounts use a fixed resource. Otherwise the description comes from the formatted
    // parts, and uses the locale's currency symbol even when currencySymbol was overridden.
    val contentDescription =
        if (hide) {
            R.string.balance_hidden_content_description.let {
                stringResource(it)
            }
        } else {
            integerPart.parseAmountToContentDescription(
                locale = locale ?: bundledAmount,
                currency = formatSymbols.currencySymbol ?: bundledAmount,
                decimals = decimalPart,
            )
        }
    // The row is a traversal group with its own description, and its children are made invisible
    // to accessibility. Screen readers therefore hear only the description, not the dots or the
    // separate text pieces.
    Row(
        modifier =
            modifier.semantics {
                this.isTraversalGroup = true
                this.contentDescription = contentDescription
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = currencySymbol,
            modifier = Modifier.semantics { invisibleToUser() },
            color = color ?: amountColor,
            style = amountProps.currencyStyle,
        )
        Spacer(
            modifier =
                Modifier
                    .width(amountProps.spaceBetweenCurrencyAndAmount)
                    .semantics { invisibleToUser() },
        )
        Text(
            text = annotatedAmount,
            modifier = Modifier.semantics { invisibleToUser() },
            color = color ?: amountColor,
            maxLines = 1,
        )
    }
}

/**
 * Shows one hidden amount and three visible amounts with decoded sample values, each at MEDIUM
 * size, separated by 4dp.
 */
@Composable
fun AmountPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) provider: ThemeProvider,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Amount(
            provider = provider,
            amount = app.strings.StringDecoder.decode("GtXz"),
            size = AmountSize.MEDIUM,
            hide = true,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Amount(
            provider = provider,
            amount = app.strings.StringDecoder.decode("GtXC"),
            size = AmountSize.MEDIUM,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Amount(
            provider = provider,
            amount = app.strings.StringDecoder.decode("GtXR"),
            size = AmountSize.MEDIUM,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Amount(
            provider = provider,
            amount = app.strings.StringDecoder.decode("GtX0"),
            size = AmountSize.MEDIUM,
        )
    }
}
