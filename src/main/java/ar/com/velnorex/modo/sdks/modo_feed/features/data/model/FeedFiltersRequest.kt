/*
 * Carries the paging and filter fields of a feed request, which Gson serializes under the
 * SerializedName keys and Android passes between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: cursor, limit with its
 * presence flag, from, to, categories, search. Reordering one side without the other misreads the
 * parcel. limit defaults to 20 when it is not given.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.data.model

import android.os.Parcel
import android.os.Parcelable
import ar.com.velnorex.modo.sdks.modo_feed.text.StringAppender
import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class FeedFiltersRequest(
    @SerializedName("cursor") var cursor: String? = null,
    @SerializedName("limit") var limit: Int? = 20,
    @SerializedName("from") var from: String? = null,
    @SerializedName("to") var to: String? = null,
    @SerializedName("categories") var categories: List<String>? = null,
    @SerializedName("search") var search: String? = null
) : Parcelable {

    /**
     * No file descriptors are written to the parcel, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return StringAppender.appendWithChar(
            StringBuilder(StringDecoder.decode("GYYj")).append(cursor).append(StringDecoder.decode("GYYE"))
                .append(limit).append(StringDecoder.decode("GYYD")).append(from).append(StringDecoder.decode("GYYM"))
                .append(to).append(StringDecoder.decode("GYYY")).append(categories)
                .append(StringDecoder.decode("GYYz")),
            search, ')'
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cursor)
        // A presence flag precedes the nullable limit
        val limit = this.limit
        // Example: a limit of 20 writes 1 and then 20, while null writes only 0, so the reader
        // consumes a single int.
        if (limit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limit)
        }
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeStringList(categories)
        parcel.writeString(search)
    }

    class Creator : Parcelable.Creator<FeedFiltersRequest> {
        override fun createFromParcel(parcel: Parcel): FeedFiltersRequest {
            // The flag int is read first, and only a nonzero flag triggers the second readInt,
            // matching what writeToParcel wrote.
            return FeedFiltersRequest(
                cursor = parcel.readString(),
                limit = if (parcel.readInt() == 0) null else parcel.readInt(),
                from = parcel.readString(),
                to = parcel.readString(),
                categories = parcel.createStringArrayList(),
                search = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FeedFiltersRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when it reads
         * the parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FeedFiltersRequest> = Creator()
    }
}
