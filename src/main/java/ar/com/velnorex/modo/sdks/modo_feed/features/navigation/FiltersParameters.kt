/*
 * Parcelable holder of feed filter values (a limit defaulting to 20, from and to bounds,
 * categories and search text) that can travel in a Bundle or Intent.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.navigation

import android.os.Parcelable

import app.strings.StringDecoder

import kotlinx.parcelize.Parcelize

@Parcelize
data class FiltersParameters(
    var limit: Int? = 20,
    var from: String? = null,
    var to: String? = null,
    var categories: List<String>? = null,
    var search: String? = null,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FiltersParameters) return false

        if (limit != other.limit) return false
        if (from != other.from) return false
        if (to != other.to) return false
        if (categories != other.categories) return false
        if (search != other.search) return false

        return true
    }

    /**
     * Folds the same fields that equals compares with multiplier 31, so equal objects hash
     * equally. With only the default limit 20 and every other field null, the result is 20 * 31^4
     * = 18470420. The fields are var, so changing one after the object is stored in a hashed set
     * or map changes its hash.
     */
    override fun hashCode(): Int {
        var result = limit?.hashCode() ?: 0
        result = 31 * result + (from?.hashCode() ?: 0)
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + (search?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode("GELm"))
            .append(limit)
            .append(StringDecoder.decode("GELj"))
            .append(from)
            .append(StringDecoder.decode("GELE"))
            .append(to)
            .append(StringDecoder.decode("GELD"))
            .append(categories)
            .append(StringDecoder.decode("GELM"))
            .append(search)
            .append(')')
            .toString()
    }
}
