/*
 * Holds a search toggle and a per-request limit, parcelled as two ints; Gson fills limitPerRequest
 * from the limit_per_request JSON key.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Search(
    val enabled: Boolean,
    @SerializedName("limit_per_request")
    val limitPerRequest: Int,
): Parcelable {
    class Creator : Parcelable.Creator<Search> {
        override fun createFromParcel(parcel: Parcel) = Search(
            parcel.readInt() != 0,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<Search?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Search> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // enabled goes in as an int, 1 for true and 0 for false, and is written before
        // limitPerRequest to match the read order.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(limitPerRequest)
    }
}
