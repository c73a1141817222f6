/*
 * Holds the feed filter selections as mutable nullable fields: a date index, a from/to range, a
 * movements map and a search text. Its toString joins them with labels decoded by StringDecoder at
 * each call.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.model

import ar.com.velnorex.modo.sdks.modo_feed.text.StringAppender
import app.strings.StringDecoder

data class FeedFiltersParameters(
    var selectedDateIndex: String? = null,
    var from: String? = null,
    var to: String? = null,
    var movements: Map<String, String>? = null,
    var search: String? = null
) {
    override fun toString(): String {
        // The search value and the ')' character go to StringAppender.appendWithChar together with
        // the builder, rather than being appended here.
        return StringAppender.appendWithChar(
            StringBuilder(StringDecoder.decode("GYYt")).append(selectedDateIndex)
                .append(StringDecoder.decode("GYYG")).append(from).append(StringDecoder.decode("GYYT")).append(to)
                .append(StringDecoder.decode("GYYu")).append(movements).append(StringDecoder.decode("GYYZ")),
            search,
            ')'
        )
    }
}
