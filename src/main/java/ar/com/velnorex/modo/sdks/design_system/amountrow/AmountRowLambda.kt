/*
 * Packs the arguments of AmountRow into one object so a caller can hold them and later draw the
 * row through CallAmountRow, which forwards each field unchanged.
 */
package ar.com.velnorex.modo.sdks.design_system.amountrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountVariants
import ar.com.velnorex.modo.sdks.design_system.components.amountrow.AmountProps
import ar.com.velnorex.modo.sdks.design_system.components.amountrow.AmountRow
import ar.com.velnorex.modo.sdks.design_system.components.amountrow.AmountRowType
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class AmountRowLambda(
    val modifier: Modifier,
    val themeProvider: ThemeProvider,
    val label: String,
    val rowType: AmountRowType,
    val props: AmountProps,
    val enabled: Boolean,
    val variants: AmountVariants,
)

/**
 * Some fields go to differently named parameters: label becomes description, props becomes
 * amountProps, and enabled drives withSeparator rather than any enabled flag.
 */
@Composable
fun AmountRowLambda.CallAmountRow() = AmountRow(
    modifier = modifier,
    themeProvider = themeProvider,
    description = label,
    type = rowType,
    amountProps = props,
    withSeparator = enabled,
    variant = variants
)
