/*
 * Styles and spacing for Amount's three parts: currency symbol, integer span and decimal span.
 */
package ar.com.velnorex.modo.sdks.design_system.components.amount

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

open class AmountProps(
    val currencyStyle: TextStyle,
    val integerStyle: SpanStyle,
    val decimalStyle: SpanStyle,
    val spaceBetweenCurrencyAndAmount: Dp,
)
