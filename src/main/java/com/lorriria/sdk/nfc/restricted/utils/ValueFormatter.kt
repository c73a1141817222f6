/*
 * Formats amounts, dates and labels as display strings through static companion functions. Each
 * amount formatter builds a DecimalFormat with comma decimals and dot grouping set by hand, so the
 * device locale's own separators are not used. The prefixed variants put fixed leading text before
 * formatAmountGrouped or formatAmountOptionalDecimals. The date helpers parse one fixed timestamp
 * pattern and fall back to a set value or the current time instead of throwing, except monthName.
 * The lookup helpers map exact string keys to labels, with a default for anything else.
 */
package com.lorriria.sdk.nfc.restricted.utils

import android.util.Log
import app.strings.StringDecoder
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ValueFormatter {
    companion object {
        private val log = StringDecoder.decode("GzzTp")

        @JvmStatic
        fun formatAmountTruncated(number: Double): String {
            val symbols = DecimalFormatSymbols(Locale(StringDecoder.decode("GzzK"), StringDecoder.decode("Gzztf")))
            symbols.decimalSeparator = ','
            symbols.groupingSeparator = '.'
            val patt = StringDecoder.decode("Gzztt")

            val df = DecimalFormat(patt, symbols)
            // RoundingMode.DOWN drops digits beyond the pattern's last place toward zero instead
            // of rounding them, unlike the HALF_UP formatters below.
            df.roundingMode = RoundingMode.DOWN
            return df.format(number)
        }

        @JvmStatic
        fun formatAmountPrefixed(number: Double): String {
            return StringBuilder(StringDecoder.decode("Gzzg")).append(formatAmountGrouped(number)).toString()
        }

        @JvmStatic
        fun padCents(cents: Int?): String {
            // A null cents prints as the four-character text null and so takes the else branch.
            // Only a single character other than the compared key, such as 5, takes the first
            // suffix.
            return if (cents.toString().length == 1 && cents.toString() != StringDecoder.decode("GzzE")) {
                "$cents" + StringDecoder.decode("GzzD")
            } else {
                "$cents" + StringDecoder.decode("GzzM")
            }
        }

        fun currencySymbol(currencyCode: String): String {
            return when {
                currencyCode == StringDecoder.decode("Gzztj") -> {
                    StringDecoder.decode("GzztE")
                }
                else -> currencyCode
            }
        }

        @JvmStatic
        fun typeLabel(type: String): String {
            return when {
                // Matching is exact and case-sensitive. Any other type, including an empty string,
                // gets the fallback label.
                type == StringDecoder.decode("GzzY") -> StringDecoder.decode("Gzzz")
                type == StringDecoder.decode("GzzC") -> StringDecoder.decode("GzzR")
                else -> StringDecoder.decode("Gzz0")
            }
        }

        @JvmStatic
        fun formatAmountOptionalDecimals(number: Double): String {
            val symbols = DecimalFormatSymbols(Locale(StringDecoder.decode("Gzzs"), StringDecoder.decode("Gzzd")))
            symbols.decimalSeparator = ','
            symbols.groupingSeparator = '.'
            // A whole value such as 12.0 leaves a zero remainder and uses the first pattern. 12.5
            // leaves a remainder of 0.5 and uses the second.
            val pattern = if (number % 1.0 == 0.0) StringDecoder.decode("GzzI") else StringDecoder.decode("Gzzv")

            val df = DecimalFormat(pattern, symbols)
            df.roundingMode = RoundingMode.HALF_UP
            return df.format(number)
        }

        @JvmStatic
        fun currentTimestamp(): String {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.s")
            // The time is rendered in this fixed zone rather than the device zone. The text
            // replacement and the appended Z then reshape the output.
            format.timeZone = TimeZone.getTimeZone(StringDecoder.decode("Gzzt"))
            return format.format(Date()).toString()
                .replace(StringDecoder.decode("GzzG"), StringDecoder.decode("GzzT")) + 'Z'
        }

        @JvmStatic
        fun parseTimestamp(timestamp: String): Date {
            // Any parse failure returns the current time, so callers cannot tell bad input from a
            // real timestamp.
            return try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(timestamp)
            } catch (e: Exception) {
                Date()
            }
        }

        @JvmStatic
        fun formatDateDisplay(date: String): String {
            return try {
                // Reparses the fixed timestamp pattern and prints day, month and four-digit year
                // separated by slashes. Both formats use the default locale and time zone.
                val parsed = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(date)
                SimpleDateFormat("dd/MM/yyyy").format(parsed)
            } catch (e: Exception) {
                // Failures are logged with the exception message appended and mapped to a fixed
                // fallback string.
                Log.e(Companion::class.java.simpleName, StringBuilder(StringDecoder.decode("Gzzo")).append(e.message).toString(), e)
                StringDecoder.decode("Gzz5")
            }
        }

        @JvmStatic
        fun formatAmountGrouped(number: Double): String {
            val symbols = DecimalFormatSymbols(Locale(StringDecoder.decode("Gzzu"), StringDecoder.decode("GzzZ")))
            symbols.decimalSeparator = ','
            symbols.groupingSeparator = '.'
            val pattern = StringDecoder.decode("Gzzm")
            val df = DecimalFormat(pattern, symbols)
            df.roundingMode = RoundingMode.HALF_UP
            return df.format(number)
        }

        @JvmStatic
        fun formatAmountWithSymbol(number: Double): String {
            return StringBuilder(StringDecoder.decode("Gzzb")).append(formatAmountOptionalDecimals(number)).toString()
        }

        @JvmStatic
        fun extractMonth(date: String): String {
            return try {
                // Takes the characters at indexes 3 and 4, which hold the month in a dd/MM/yyyy
                // string such as formatDateDisplay produces. Shorter input throws, and the
                // exception is caught.
                StringBuilder(StringDecoder.decode("GzztT")).append(date.substring(3, 5)).toString()
            } catch (e: Exception) {
                Log.e(Companion::class.java.simpleName, e.message, e)
                StringDecoder.decode("GzztZ")
            }
        }

        @JvmStatic
        fun monthName(date: String): String {
            // Reads only the first two characters. Unlike in extractMonth, this is outside any
            // try, so input shorter than two characters throws. Several keys share one result, so
            // the mapping is many-to-one.
            val month = date.substring(0, 2)
            return when (month) {
                StringDecoder.decode("Gzzp") -> StringDecoder.decode("GzzB")
                StringDecoder.decode("GzzO") -> StringDecoder.decode("GzzJ")
                StringDecoder.decode("Gzz3") -> StringDecoder.decode("GzzV")
                StringDecoder.decode("GzzX") -> StringDecoder.decode("Gzz7")
                StringDecoder.decode("GzzF") -> StringDecoder.decode("Gzzw")
                StringDecoder.decode("Gzzy") -> StringDecoder.decode("Gzz1")
                StringDecoder.decode("Gzza") -> StringDecoder.decode("Gzz2")
                StringDecoder.decode("GzzQ") -> StringDecoder.decode("GzzP")
                StringDecoder.decode("GzzH") -> StringDecoder.decode("Gzzn")
                StringDecoder.decode("Gzzc") -> StringDecoder.decode("GzzJ")
                StringDecoder.decode("Gzzx") -> StringDecoder.decode("GzzV")
                StringDecoder.decode("GzzU") -> StringDecoder.decode("Gzz7")
                StringDecoder.decode("Gzz9") -> StringDecoder.decode("Gzzw")
                StringDecoder.decode("Gzz4") -> StringDecoder.decode("Gzz1")
                StringDecoder.decode("Gzzl") -> StringDecoder.decode("Gzz2")
                StringDecoder.decode("Gzzq") -> StringDecoder.decode("GzzP")
                StringDecoder.decode("GzzN") -> StringDecoder.decode("Gzzn")
                StringDecoder.decode("GzzA") -> StringDecoder.decode("GzzB")
                StringDecoder.decode("Gzzh") -> StringDecoder.decode("GzzW")
                StringDecoder.decode("Gzz6") -> StringDecoder.decode("GzzL")
                StringDecoder.decode("Gzzi") -> StringDecoder.decode("Gzzk")
                else -> StringDecoder.decode("Gzze")
            }
        }
    }
}
