/*
 * Turns doubles and date strings into display text and spoken accessibility text, all through
 * companion-object functions that keep no state between calls. Most money and percentage helpers
 * build a DecimalFormat per call with ',' as decimal and '.' as grouping separator.
 * createFormattedMoney, the symbol-prefixed variants, formatCentsForAccessibility and
 * formatPercentage all call formatMoney, then split or re-parse its output. Date helpers parse
 * fixed input layouts with SimpleDateFormat. On failure they return fallback text or null and
 * report the error to RemoteErrorLogger or Log.
 */
package com.cynorix.main.utils

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.Log
import app.strings.StringDecoder
import com.cynorix.main.data.datasource.remote.RemoteErrorLogger
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class FormatUtils {
    companion object {
        /**
         * Set as the decimal separator in every DecimalFormatSymbols here and also used by
         * createFormattedMoney to split formatMoney output, so both uses must change together.
         */
        private const val DECIMAL_SEPARATOR = ','
        private val FORMAT_PATTERN = StringDecoder.decode("G05GQ")
        private val FORMAT_PATTERN_WITHOUT_DEC = StringDecoder.decode("G05Ga")

        /**
         * Used by formatMoney to pick between two patterns: one for numbers with a fractional part
         * and one for whole numbers.
         */
        private fun getFormatPattern(number: Double): String {
            return if (hasDecimalPart(number)) {
                StringDecoder.decode("G05GX")
            } else {
                StringDecoder.decode("G05G3")
            }
        }

        private fun hasDecimalPart(number: Double): Boolean {
            // Kotlin's % keeps the sign, so -2.5 gives -0.5 and counts as fractional; 3.0 gives
            // 0.0 and does not. NaN % 1 is NaN, which also counts as fractional.
            return number % 1 != 0.0
        }

        /**
         * Each text gets its own BulletSpan indented by bulletGap pixels. The separator goes only
         * between items, never after the last one, and an empty list yields an empty builder.
         */
        fun createBulletList(texts: List<String>, bulletGap: Int = 30): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder()

            for ((index, text) in texts.withIndex()) {
                val spannableString = SpannableString(text)
                // The span covers the whole item, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended
                // next to it from joining this bullet's span.
                spannableString.setSpan(BulletSpan(bulletGap), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append(spannableString)
                if (index != texts.lastIndex) {
                    spannableStringBuilder.append(StringDecoder.decode("G05GO"))
                }
            }

            return spannableStringBuilder
        }

        @JvmStatic
        fun createFormattedMoney(number: Double): FormattedMoney {
            val formattedNumber = formatMoney(number)
            // Grouping uses '.', so formatMoney output holds at most one ','. split[0] is then the
            // grouped integer part, and a second element exists only when decimals were printed.
            val split = formattedNumber.split(DECIMAL_SEPARATOR)
            val integerPart = split[0]
            // When there is no fractional text the decimal part is null rather than empty, so
            // callers must handle null.
            val decimalPart = if (split.size > 1) StringDecoder.decode("G05Gp") + split[1] else null
            // The length is counted after two decoded substring replacements, so it can differ
            // from formattedNumber.length.
            val length = formattedNumber.replace(StringDecoder.decode("G05GN"), StringDecoder.decode("G05Gn"))
                .replace(StringDecoder.decode("G05Gq"), StringDecoder.decode("G05GP"))
                .length
            return FormattedMoney(formattedNumber, integerPart, decimalPart, length)
        }

        @JvmStatic
        fun formatCardType(type: String): String {
            // Only two exact type strings get their own label; any other value, including an empty
            // string, gets the default label.
            return when (type) {
                StringDecoder.decode("G05Gl") -> StringDecoder.decode("G05G2")
                StringDecoder.decode("G05G4") -> StringDecoder.decode("G05G1")
                else -> StringDecoder.decode("G05G9")
            }
        }

        @JvmStatic
        fun formatCentsForAccessibility(amount: Double?): String {
            val centsSeparator = StringDecoder.decode("G05Gw")
            val centsPattern = StringDecoder.decode("G05GU")
            try {
                // A null amount is formatted as 0.0.
                val total = formatMoney(amount ?: 0.0)
                if (total.contains(centsSeparator)) {
                    // The '.' grouping is removed before toInt, so "1.234" becomes 1234. Amounts
                    // above 2147483647 overflow toInt, throw, and fall to the catch block.
                    val pesos = total.replace(".", "").split(centsSeparator)[0].toInt()
                    // toInt drops leading zeros, so a cents text of "05" is spoken as 5.
                    val cents = total.split(centsSeparator)[1].toInt()
                    return if (cents != 0) {
                        "$pesos pesos con $cents centavos"
                    } else {
                        "$pesos$centsPattern"
                    }
                } else {
                    return "${total.replace(".", "")}$centsPattern"
                }
            } catch (e: Exception) {
                // The fallback uses Kotlin's Double toString, so large values can read like 1.0E10
                // followed by the suffix.
                return "${amount ?: 0.0}$centsPattern"
            }
        }

        @JvmStatic
        fun formatDate(date: String): String {
            return try {
                // Neither formatter sets a zone, so both use the device default and the day does
                // not shift. parse stops once the pattern is matched and ignores trailing text
                // such as fractions or offsets. Leniency is left on, so out-of-range fields roll
                // over, e.g. month 13 becomes January of the next year.
                val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val formatter = SimpleDateFormat("dd/MM/yyyy")
                val d = parser.parse(date)
                formatter.format(d)
            } catch (e: Exception) {
                // Parse failures go to the remote logger with a decoded message and the class
                // name, and the caller gets a decoded fallback string instead of an exception.
                RemoteErrorLogger.logError(
                    e,
                    StringBuilder(StringDecoder.decode("G05Gx")),
                    Companion::class.java.simpleName,
                    e
                )
                StringDecoder.decode("G05GV")
            }
        }

        fun formatDateToDDMM(inputDate: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val outputFormat = SimpleDateFormat(StringDecoder.decode("G05GJ"), Locale.getDefault())

            return try {
                val date = inputFormat.parse(inputDate)
                // DateFormat.parse(String) throws instead of returning null, so the !! only
                // satisfies the nullable type.
                outputFormat.format(date!!)
            } catch (e: Exception) {
                Log.e(Companion::class.java.simpleName, e.message, e)
                // Failures are logged locally only, unlike formatDate, and return a decoded
                // fallback.
                StringDecoder.decode("G05GA")
            }
        }

        @JvmStatic
        fun formatDateWithHours(date: String): String? {
            return try {
                val parserFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                // The input is read as UTC and printed in the device zone, so the clock time moves
                // by the offset: 15:00 UTC shows as 12:00 on a UTC-3 device.
                parserFormat.setTimeZone(TimeZone.getTimeZone("UTC"))

                val parsedDate: Date? = parserFormat.parse(date)

                val outputFormat = SimpleDateFormat("dd/MM/yyyy 'a las' HH:mm", Locale.getDefault())
                outputFormat.setTimeZone(TimeZone.getDefault())

                outputFormat.format(parsedDate!!)
            } catch (e: Exception) {
                RemoteErrorLogger.logError(
                    e,
                    StringBuilder(StringDecoder.decode("G05Gi")),
                    Companion::class.java.simpleName,
                    e
                )
                // Unlike the other date helpers, this one returns null on failure, so callers must
                // handle null.
                return null
            }
        }

        @JvmStatic
        fun formatInterestRates(number: Double): String {
            val symbols = DecimalFormatSymbols(Locale(StringDecoder.decode("G05Gk"), StringDecoder.decode("G05G6")))
            symbols.decimalSeparator = DECIMAL_SEPARATOR
            symbols.groupingSeparator = '.'
            val format = DecimalFormat(StringDecoder.decode("G05GL"), symbols)
            // DOWN truncates extra fraction digits toward zero instead of rounding, so a rate is
            // never shown higher than its value, and negatives are cut toward zero too.
            format.roundingMode = RoundingMode.DOWN
            return format.format(number)
        }

        fun formatLabelForInstallmentSelector(description: String?): String? {
            // Null input gives null. Otherwise each piece between decoded delimiters passes
            // through WordCapitalizer, and the pieces are joined with another decoded separator.
            return description?.let {
                it.split(StringDecoder.decode("G05GW"))
                    .joinToString(StringDecoder.decode("G05Ge"), transform = WordCapitalizer)
            }
        }

        @JvmStatic
        fun formatMoney(number: Double): String {
            // The locale's own separators are overwritten below, so the output does not depend on
            // that locale's defaults.
            val symbols = DecimalFormatSymbols(Locale(StringDecoder.decode("G05Gg"), StringDecoder.decode("G05GK")))
            symbols.decimalSeparator = DECIMAL_SEPARATOR
            symbols.groupingSeparator = '.'

            // The pattern is picked per call from getFormatPattern, so whole and fractional
            // amounts get different patterns.
            val decimalFormat = DecimalFormat(getFormatPattern(number), symbols)
            decimalFormat.roundingMode = RoundingMode.HALF_UP
            return decimalFormat.format(number)
        }

        @JvmStatic
        fun formatMoneyNotDecimalSeperator(number: Double): String {
            val format = DecimalFormatSymbols(Locale(StringDecoder.decode("G05Tt"), StringDecoder.decode("G05TG")))
            format.decimalSeparator = DECIMAL_SEPARATOR
            format.groupingSeparator = '.'

            // Define the pattern based on whether the number has a decimal part
            val pattern = if (number % 1.0 == 0.0) {
                StringDecoder.decode("G05TT")
            } else {
                StringDecoder.decode("G05Tu")
            }

            val decimalFormat = DecimalFormat(pattern, format)
            decimalFormat.roundingMode = RoundingMode.HALF_UP

            return decimalFormat.format(number)
        }

        @JvmStatic
        fun formatMoneyNotDecimalSeperatorWithSymbol(number: Double): String {
            // The decoded prefix is joined directly to the number with no separator added here.
            return StringDecoder.decode("G05Tm") + formatMoneyNotDecimalSeperator(number)
        }

        @JvmStatic
        fun formatMoneyReward(number: Double): String {
            // Locale.ITALY prints '.' grouping and ',' decimals, with at most three fraction
            // digits by default.
            val formatter = NumberFormat.getNumberInstance(Locale.ITALY)
            val formattedNumber = formatter.format(number)
            // Verifica si hay decimales en el número formateado
            return if (formattedNumber.substringAfter(',') != formattedNumber) {
                val decimalPart = formattedNumber.substringAfter(',')
                // A single decimal digit is padded, so 12.5 becomes "12,50". Three-digit decimals
                // such as "1,234" stay as they are, and 1234.0 stays "1.234".
                if (decimalPart.length == 1) "${formattedNumber}0" else formattedNumber
            } else {
                "$formattedNumber"
            }
        }

        @JvmStatic
        fun formatMoneyWithSymbol(number: Double): String {
            // Differs from formatMoneyWithSymbolWithoutSpace only in the decoded prefix; both
            // delegate to formatMoney.
            return StringDecoder.decode("G05Tj") + formatMoney(number)
        }

        @JvmStatic
        fun formatMoneyWithSymbolWithoutSpace(number: Double): String {
            return StringDecoder.decode("G05TE") + formatMoney(number)
        }

        @JvmStatic
        fun formatMonthForAccessibility(date: String): String {
            // Only the first two characters are matched. Input shorter than two characters throws
            // from substring before any branch, and the throw is not caught here. Of the 21 keys,
            // the first eighteen map in pairs onto nine outputs, and any unmatched key gets the
            // default.
            return when (date.substring(0, 2)) {
                StringDecoder.decode("G05TI") -> StringDecoder.decode("G05Tn")
                StringDecoder.decode("G05Td") -> StringDecoder.decode("G05Tp")
                StringDecoder.decode("G05Ts") -> StringDecoder.decode("G05T3")
                StringDecoder.decode("G05T0") -> StringDecoder.decode("G05TF")
                StringDecoder.decode("G05TR") -> StringDecoder.decode("G05Ta")
                StringDecoder.decode("G05TC") -> StringDecoder.decode("G05TH")
                StringDecoder.decode("G05Tz") -> StringDecoder.decode("G05Tb")
                StringDecoder.decode("G05TY") -> StringDecoder.decode("G05To")
                StringDecoder.decode("G05TM") -> StringDecoder.decode("G05Tr")
                StringDecoder.decode("G05TN") -> StringDecoder.decode("G05Tn")
                StringDecoder.decode("G05TO") -> StringDecoder.decode("G05Tp")
                StringDecoder.decode("G05TX") -> StringDecoder.decode("G05T3")
                StringDecoder.decode("G05Ty") -> StringDecoder.decode("G05TF")
                StringDecoder.decode("G05TQ") -> StringDecoder.decode("G05Ta")
                StringDecoder.decode("G05T8") -> StringDecoder.decode("G05TH")
                StringDecoder.decode("G05T5") -> StringDecoder.decode("G05Tb")
                StringDecoder.decode("G05TS") -> StringDecoder.decode("G05To")
                StringDecoder.decode("G05Tv") -> StringDecoder.decode("G05Tr")
                StringDecoder.decode("G05T4") -> StringDecoder.decode("G05T1")
                StringDecoder.decode("G05Tl") -> StringDecoder.decode("G05T2")
                StringDecoder.decode("G05Tq") -> StringDecoder.decode("G05TP")
                else -> StringDecoder.decode("G05T9")
            }
        }

        /**
         * Follows the same split logic as formatCentsForAccessibility. An integer part too large
         * for Int throws and falls back to the raw Double text plus the suffix.
         */
        fun formatPercentage(amount: Double): String {
            val centsSeparator = StringDecoder.decode("G05Tw")
            val percentagePattern = StringDecoder.decode("G05TU")
            return try {
                val total = formatMoney(amount)
                if (total.contains(centsSeparator)) {
                    val integerPart = total.replace(".", "").split(centsSeparator)[0].toInt()
                    val centsPart = total.split(centsSeparator)[1].toInt()
                    if (centsPart != 0)
                        "$integerPart con $centsPart$percentagePattern"
                    else
                        "$integerPart$percentagePattern"
                } else {
                    "${total.replace(".", "")}$percentagePattern"
                }
            } catch (e: Exception) {
                "$amount$percentagePattern"
            }
        }

        @JvmStatic
        fun formatPercentageDisplay(number: Double): String {
            val symbols = DecimalFormatSymbols(Locale(StringDecoder.decode("G05T7"), StringDecoder.decode("G05Tx")))
            symbols.decimalSeparator = DECIMAL_SEPARATOR
            symbols.groupingSeparator = '.'
            // Whole and fractional numbers get different patterns, tested with the same % 1 rule
            // as hasDecimalPart.
            val pattern         = if (number % 1 == 0.0)
                StringDecoder.decode("G05TV")
            else StringDecoder.decode("G05Tc")
            val formatter = DecimalFormat(pattern, symbols)
            formatter.roundingMode = RoundingMode.HALF_UP

            val formatted = formatter.format(number)
            // '%' is appended as plain text, not through a DecimalFormat percent pattern, so the
            // value is not multiplied by 100 and 12.5 is shown from 12.5.
            return "$formatted%"
        }

        @JvmStatic
        fun formatYearForAccessibility(date: String): String {
            val yearPrefix = StringDecoder.decode("G05TJ")
            return try {
                "$yearPrefix${date.substring(3, 5)}"
            } catch (e: Exception) {
                Log.e(Companion::class.java.simpleName, e.message, e)
                StringDecoder.decode("G05TB")
            }
        }
    }
}
