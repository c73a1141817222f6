/*
 * Groups a title, date and time as strings, with equality, hashing and text output all built from
 * those three fields in the same order.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory

import app.strings.StringDecoder

data class TextData(val title: String, val date: String, val time: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextData) return false

        if (title != other.title) return false
        if (date != other.date) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the field hashes with factor 31. For example, hashes 1, 2 and 3 give (1*31+2)*31+3
        // = 1026, and Int overflow wraps silently.
        var result = title.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String = StringDecoder.decode("GTi8") + title + StringDecoder.decode("GTiH") + date +
        StringDecoder.decode("GTiQ") + time + ')'
}
