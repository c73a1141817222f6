/*
 * Text pieces and color strings of one amount; only decimalPart may be omitted.
 */
package ar.com.velnorex.modo.sdks.design_system.components.feedrow

data class AmountDataDataClass(
    val integerPart: String, val amountColor: String, val moneySign: String, val decimalPart: String? = null, val amountSign: String, val amountSignColor: String
)
