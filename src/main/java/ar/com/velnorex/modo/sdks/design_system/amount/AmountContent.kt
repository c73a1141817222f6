/*
 * Wraps a call to the design-system Amount composable in a class, so it can be passed wherever a
 * composable lambda is expected, with every argument fixed when the object is built.
 */
package ar.com.velnorex.modo.sdks.design_system.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.amount.Amount
import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountSize
import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class AmountContent(
    private val modifier: Modifier,
    private val themeProvider: ThemeProvider,
    private val text: String,
    private val size: AmountSize,
    private val primaryText: String,
    private val secondaryText: String,
    private val color: Color?,
    private val highlighted: Boolean,
    private val variants: AmountVariants
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Parameters are renamed on the way: primaryText becomes currencySymbol, secondaryText
        // becomes locale and highlighted becomes hide. A null color is passed through to Amount as
        // it is.
        Amount(
            modifier = modifier,
            provider = themeProvider,
            amount = text,
            size = size,
            currencySymbol = primaryText,
            locale = secondaryText,
            color = color,
            hide = highlighted,
            variants = variants
        )
    }
}
