/*
 * Holds the amount text, currency symbol, locale identifier and size for an amount row; the string
 * defaults come from StringDecoder.decode.
 */
package ar.com.velnorex.modo.sdks.design_system.components.amountrow

import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountSize

import app.strings.StringDecoder

data class AmountProps(
    val amount: String = StringDecoder.decode("Gt3m"),
    val currencySymbol: String = StringDecoder.decode("Gt3j"),
    val localIdentifier: String = StringDecoder.decode("Gt3E"),
    val size: AmountSize = AmountSize.MEDIUM,
)
