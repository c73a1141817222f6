/*
 * Builds a new currency formatter on each call, with at most two truncated fraction digits, a
 * custom symbol and prefixes, and a comma as the decimal separator.
 */
package ar.com.velnorex.modo.sdks.modo_envios.accounts

import app.strings.StringDecoder
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CurrencyFormatFactory : () -> NumberFormat {
    override fun invoke(): NumberFormat {
        return NumberFormat.getCurrencyInstance(Locale(StringDecoder.decode("GMwG"), StringDecoder.decode("GMwT"))).apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 2
            // DOWN truncates toward zero, so 7.999 keeps the fraction digits 99 instead of
            // rounding up to 8. With a minimum of 0, 5.00 prints with no fraction.
            roundingMode = RoundingMode.DOWN
            currency = Currency.getInstance(StringDecoder.decode("GMwu"))
            (this as? DecimalFormat)?.apply {
                decimalFormatSymbols = DecimalFormatSymbols(Locale(StringDecoder.decode("GMwG"), StringDecoder.decode("GMwT"))).apply {
                    currencySymbol = StringDecoder.decode("GMwZ")
                    decimalSeparator = ','
                }
                positivePrefix = StringDecoder.decode("GMwZ")
                negativePrefix = StringDecoder.decode("GMwm")
            }
        }
    }
}
