/*
 * Holds a modal's tag, title, message, image and two button labels as a Parcelable, so it can
 * travel in a Bundle. writeToParcel writes the six strings in declaration order. The Creator
 * behind the static CREATOR field reads them back in that same order.
 */
package com.cynorix.main.presentation.model.scratchandwin

import android.os.Parcel
import android.os.Parcelable

data class FtuModalArg(
    val tag: String,
    val title: String,
    val message: String,
    val imageURI: String,
    val submitTextButton: String,
    val skipTextButton: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(imageURI)
        parcel.writeString(submitTextButton)
        parcel.writeString(skipTextButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FtuModalArg> {
        override fun createFromParcel(parcel: Parcel): FtuModalArg {
            // Reads follow writeToParcel's order. Since all six fields are strings, a mismatch
            // would not fail; it would silently swap text between properties. Any null slot throws
            // because of !!.
            return FtuModalArg(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<FtuModalArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FtuModalArg> = Creator()
    }
}
