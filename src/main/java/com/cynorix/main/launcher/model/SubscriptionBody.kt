/*
 * Wraps one raw QR string as a Parcelable, using the same hand-written parceling as DeepLinkBody
 * but with a single field.
 */
package com.cynorix.main.launcher.model

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoder

internal data class SubscriptionBody(
    val rawQr: String
) : Parcelable {
    override fun toString(): String = StringDecoder.decode("GsDn") +
            rawQr +
            ")"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rawQr)
    }

    class Creator : Parcelable.Creator<SubscriptionBody> {
        /**
         * Reads back exactly the one string writeToParcel wrote; the !! throws if it comes back
         * null, so rawQr is never null.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionBody {
            return SubscriptionBody(
                rawQr = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubscriptionBody?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionBody> = Creator()
    }
}
