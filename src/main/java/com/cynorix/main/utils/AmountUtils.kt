/*
 * Checks whether an amount lies within a range and formats a Double as text with US decimal
 * symbols, with two fraction digits unless the value is whole.
 */
package com.cynorix.main.utils

import app.strings.StringDecoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object AmountUtils {
    /**
     * Both bounds are inclusive, so 5.0 passes when min is 5.0; if min exceeds max the range is
     * empty and every value fails.
     */
    fun analyzeAmount(
        value: Double,
        min: Double,
        max: Double
    ): Boolean = value in min..max
}

fun Double.toAmountFormat(): String {
    val usLocale = DecimalFormatSymbols(Locale.US)
    val format = DecimalFormat(StringDecoder.decode("G05tz"), usLocale)

    // Whole amounts are shown without fraction digits
    format.minimumFractionDigits = if (this % 1.0 == 0.0) 0 else 2
    format.maximumFractionDigits = 2

    return format.format(this)
}
