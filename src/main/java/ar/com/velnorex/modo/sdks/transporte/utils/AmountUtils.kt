/*
 * Turns numeric amounts into display text. formatAmount splits a Double into its floor and the
 * leftover fraction, formats each one separately and returns both as a FormattedAmount.
 * formatRawAmount picks one of two decoded patterns, depending on whether the value is whole.
 * formatStringAmount leniently parses free-form text into a BigDecimal, then formats it with an
 * integer or a decimal pattern. The functions share no state, and each builds its formatters anew
 * on every call.
 */
package ar.com.velnorex.modo.sdks.transporte.utils

import app.strings.StringDecoder
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.floor

fun formatAmount(value: Double): FormattedAmount {
    // floor rounds toward negative infinity, so for -2.3 the integer part is -3.0 and the
    // remainder is about 0.7; the remainder is never negative.
    val integerPart = floor(value)
    val decimalPart = value - integerPart

    val currencyFormat =
        NumberFormat.getInstance(Locale(StringDecoder.decode("GECt"), StringDecoder.decode("GECG"))).apply {
            // Both fraction limits are zero, so only whole digits are rendered, and integerPart is
            // already floored before it reaches this formatter.
            minimumFractionDigits = 0
            maximumFractionDigits = 0
        }

    val formattedInteger = currencyFormat.format(integerPart)

    // Only a strictly positive remainder is formatted; a whole value falls through to the decoded
    // default text.
    val formattedDecimal = if (decimalPart > 0) {
        val decimalFormat = DecimalFormat(StringDecoder.decode("GECT")).apply {
            decimalFormatSymbols = DecimalFormatSymbols().apply {
                decimalSeparator = ','
                groupingSeparator = ' '
            }
        }
        // takeLast keeps only the final three characters of the formatted fraction; shorter output
        // is kept whole.
        decimalFormat.format(decimalPart).takeLast(3)
    } else {
        StringDecoder.decode("GECZ")
    }

    return FormattedAmount(formattedInteger, formattedDecimal)
}


fun formatRawAmount(value: Double?): String? {
    // A value with no fractional part, such as 5.0, uses the first decoded pattern, while 5.25
    // uses the second; a null value skips both and returns null.
    return value?.takeIf { it % 1 == 0.0 }
        ?.let { String.format(Locale.US, StringDecoder.decode("GECj"), it) }
        ?: value?.let { String.format(Locale.US, StringDecoder.decode("GECE"), it) }
}


/**
 * The fallback is returned whenever input is null, blank after trimming, or fails to parse.
 */
fun formatStringAmount(
    input: String?,
    fallback: String = StringDecoder.decode("GEC8")
): String {
    val symbols = DecimalFormatSymbols(Locale(StringDecoder.decode("GECM"), StringDecoder.decode("GECY")))

    // Enteros
    val intFormat = DecimalFormat(StringDecoder.decode("GECz"), symbols).apply {
        groupingSize = 3
        isGroupingUsed = true
        // HALF_UP applies whenever the number has more fraction digits than the decoded pattern
        // shows.
        roundingMode = RoundingMode.HALF_UP
    }

    // Decimales
    val decFormat = DecimalFormat(StringDecoder.decode("GECC"), symbols).apply {
        groupingSize = 3
        isGroupingUsed = true
        roundingMode = RoundingMode.HALF_UP
    }

    // Intento parsear como BigDecimal de manera “lenient”
    val number: BigDecimal? = input
        ?.trim()
        ?.takeIf { it.isNotEmpty() }
        ?.let { raw ->
            val replaced = raw
                .replace(Regex(StringDecoder.decode("GECR")), StringDecoder.decode("GEC0"))
            // The last comma and the last dot decide which character acts as the decimal separator
            // below; -1 means that character is absent.
            val lastComma = replaced.lastIndexOf(',')
            val lastDot   = replaced.lastIndexOf('.')

            val normalized = when {
                // Caso 1: tiene ambos: tomo el ÚLTIMO como separador decimal
                lastComma != -1 && lastDot != -1 -> {
                    // In "1.234,56" the last comma sits at index 5 and the last dot at index 1, so
                    // the comma is taken as decimal: the decoded replacement runs first, then the
                    // comma becomes a dot.
                    if (lastComma > lastDot) {
                        // coma es decimal → cambio coma por punto
                        replaced.replace(StringDecoder.decode("GECs"), StringDecoder.decode("GECd")).replace(',', '.')
                    } else {
                        replaced.replace(StringDecoder.decode("GECI"), StringDecoder.decode("GECv"))
                    }
                }
                // Caso 2: solo coma → coma es decimal → cambio por punto
                lastComma != -1 -> {
                    replaced.replace(StringDecoder.decode("GECr"), StringDecoder.decode("GECS")).replace(',', '.')
                }
                else -> {
                    // With no comma, only the decoded replacement is applied, and any dots stay as
                    // they are.
                    replaced.replace(StringDecoder.decode("GECo"), StringDecoder.decode("GEC5"))
                }
            }.trimEnd('.')

            // Trailing dots have already been trimmed from the normalized text; malformed text
            // makes BigDecimal throw, and the catch turns that into null and so into the fallback.
            try {
                BigDecimal(normalized)
            } catch (e: Exception) {
                null
            }
        }

    // Si no pude parsear, devuelvo el fallback
    number ?: return fallback

    // Eligir formato según si tiene decimales reales
    val hasDecimals = number.stripTrailingZeros().scale() > 0
    // stripTrailingZeros decides the branch: 12.50 keeps scale 1 and uses the decimal format,
    // while 12.00 drops to scale 0 and uses the integer format.
    return if (hasDecimals) decFormat.format(number) else intFormat.format(number)
}
