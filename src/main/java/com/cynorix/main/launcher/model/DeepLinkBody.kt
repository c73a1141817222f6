/*
 * Holds a processed QR value and two redirect URLs and parcels them by hand, so it can be written
 * to and rebuilt from an Android Parcel.
 */
package com.cynorix.main.launcher.model

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoder

internal data class DeepLinkBody(
    val qrProcessed: String,
    val successRedirectUrl: String,
    val failRedirectUrl: String
) : Parcelable {
    override fun toString(): String = StringDecoder.decode("GsD1") +
            qrProcessed + StringDecoder.decode("GsD9") +
            successRedirectUrl + StringDecoder.decode("GsDw") +
            failRedirectUrl +
            ")"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the strings in a fixed order that createFromParcel reads back in the same order;
     * reordering one side swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrProcessed)
        parcel.writeString(successRedirectUrl)
        parcel.writeString(failRedirectUrl)
    }

    class Creator : Parcelable.Creator<DeepLinkBody> {
        override fun createFromParcel(parcel: Parcel): DeepLinkBody {
            // The !! on each readString() throws if a null comes back, which keeps all three
            // properties non-null.
            return DeepLinkBody(
                qrProcessed = parcel.readString()!!,
                successRedirectUrl = parcel.readString()!!,
                failRedirectUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeepLinkBody?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkBody> = Creator()
    }
}
