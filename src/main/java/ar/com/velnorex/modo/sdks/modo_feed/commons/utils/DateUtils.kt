/*
 * Formats filter dates for display and builds end-of-day timestamps. dateToDDMMYYYY reparses a
 * timestamp string into a display pattern. getChipString uses it to label one chip from the
 * from/to bounds of FeedFiltersParameters. millisecondsToIso8601 turns an instant into an
 * end-of-day string in the same timestamp pattern.
 */
package ar.com.velnorex.modo.sdks.modo_feed.commons.utils

import android.content.Context
import ar.com.velnorex.modo.sdks.modo_feed.R
import ar.com.velnorex.modo.sdks.modo_feed.features.data.model.FeedFiltersParameters
import app.strings.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

fun dateToDDMMYYYY(date: String?, context: Context): String {
    // A null date yields the localized no_filters text instead of a date.
    date ?: return context.getString(R.string.no_filters)
    // The 'Z' is quoted, so it is matched as a literal letter and the zone comes only from the
    // timezone set on the parser.
    val dateParserFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    val formatter = SimpleDateFormat(StringDecoder.decode("GYfT"), Locale.getDefault())
    dateParserFormat.timeZone = TimeZone.getTimeZone(StringDecoder.decode("GYfu"))
    // Both formats use the same zone, so the displayed day is the parsed day and is not shifted.
    formatter.timeZone = TimeZone.getTimeZone(StringDecoder.decode("GYfu"))
    return dateParserFormat.parse(date)?.let {
        formatter.format(it)
    } ?: context.getString(R.string.no_filters)
}

fun getChipString(
    chipText: String, filtersParameters: FeedFiltersParameters, context: Context
): String = when (chipText) {
    // Only this decoded chip label is rewritten as a date range. Every other label is returned
    // unchanged.
    StringDecoder.decode("GYfD") -> {
        when {
            // With both bounds set, the two dates are joined by the decoded separator. With one
            // bound, a localized prefix and a space go before it. With neither, the chip keeps its
            // text.
            filtersParameters.from != null && filtersParameters.to != null -> {
                dateToDDMMYYYY(
                    filtersParameters.from, context
                ) + StringDecoder.decode("GYfM") + dateToDDMMYYYY(
                    filtersParameters.to, context
                )
            }

            filtersParameters.from != null -> {
                context.getString(R.string.from) + " " + dateToDDMMYYYY(
                    filtersParameters.from, context
                )
            }

            filtersParameters.to != null -> {
                context.getString(R.string.to) + " " + dateToDDMMYYYY(
                    filtersParameters.to, context
                )
            }

            else -> chipText
        }
    }

    else -> chipText
}

internal fun millisecondsToIso8601(milliseconds: Long): String {
    // The calendar and the formatter share one decoded zone, so the day that gets clamped is the
    // day in that zone.
    val calendar = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode("GYfY")), Locale.US)
    calendar.timeInMillis = milliseconds

    // Establecer la hora al final del día
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    // Any instant is moved to 23:59:59.999 of the same day. The pattern has no millisecond field,
    // so the output ends at :59 followed by a literal Z.
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)

    // Crear el formato ISO 8601
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
    sdf.timeZone = TimeZone.getTimeZone(StringDecoder.decode("GYfY"))

    return sdf.format(calendar.time)
}
