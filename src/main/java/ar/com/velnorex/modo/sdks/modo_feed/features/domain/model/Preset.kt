/*
 * Makes a three-string value parcelable by hand: writeToParcel writes text, to and from in that
 * order, and the Creator reads them back in the same order.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Preset (
    var text: String,
    var to: String,
    var from: String
) : Parcelable {
    class Creator : Parcelable.Creator<Preset> {
        /**
         * The reads must follow the write order; a null string in the parcel throws at the !!
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel) = Preset(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Preset?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by name when unparceling, so it must stay a
         * JvmField.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Preset> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(to)
        parcel.writeString(from)
    }
}
