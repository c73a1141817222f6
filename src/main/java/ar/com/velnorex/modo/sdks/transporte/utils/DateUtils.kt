/*
 * Parses and formats timestamps. dateTimeParser reads millisecond timestamps that end in a literal
 * Z, and its Date feeds either the compact QR form or a decoded friendly pattern.
 * getRemainingTimeInMillis reads the compact form back and measures the time left until it. Each
 * formatter is created per call, with an explicit decoded time zone.
 */
package ar.com.velnorex.modo.sdks.transporte.utils

import app.strings.StringDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.ranges.coerceAtLeast

fun dateTimeParser(datetime: String): Date {
    val utcFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            // The Z is matched as literal text, so the time zone comes only from this decoded
            // setting.
            timeZone = TimeZone.getTimeZone(StringDecoder.decode("GEC4"))
        }
    return utcFormat.parse(datetime) ?: Date(0)
}

fun getDateFormattedForQr(date: Date): String {
    // The output always has twelve digits: two each for year, month, day, hour, minute and second.
    return SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone(StringDecoder.decode("GEC9"))
    }.format(date)
}

@Throws(ParseException::class)
fun getRemainingTimeInMillis(expiration: String): Long {
    val sdf = SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone(StringDecoder.decode("GEC7"))
    }

    // Text that does not match the twelve-digit pattern makes parse throw ParseException, as the
    // annotation declares.
    val expirationDate = sdf.parse(expiration) ?: return 0L
    // Date.time is epoch milliseconds whatever the time zone, so the zone given to Calendar does
    // not change the difference.
    val currentDate = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode("GEC7"))).time

    // An expiry already passed clamps to 0; for example, one 5000 ms ago returns 0 rather than
    // -5000.
    return (expirationDate.time - currentDate.time).coerceAtLeast(0L)
}

fun parseDateTimeToFriendlyDate(datetime: String): String {
    val utcDate = dateTimeParser(datetime)
    return SimpleDateFormat(StringDecoder.decode("GECJ"), Locale(StringDecoder.decode("GECV"), StringDecoder.decode("GECc")))
        .apply { timeZone = TimeZone.getTimeZone(StringDecoder.decode("GECA")) }
        .format(utcDate)
}
