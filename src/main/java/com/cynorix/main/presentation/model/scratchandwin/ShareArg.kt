/*
 * Holds optional share content as a Parcelable argument, writing image, background and text in the
 * order that CREATOR reads them.
 */
package com.cynorix.main.presentation.model.scratchandwin

import android.os.Parcel
import android.os.Parcelable

data class ShareArg(
    val image: String?,
    val background: String?,
    val text: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareArg> {
            // No !! is used here: Parcel.readString returns null for a string written as null, so
            // each field can round-trip as absent.
            override fun createFromParcel(parcel: Parcel) = ShareArg(
                image = parcel.readString(),
                background = parcel.readString(),
                text = parcel.readString()
            )

            override fun newArray(size: Int): Array<ShareArg?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(image)
        writeString(background)
        writeString(text)
    }

    override fun describeContents() = 0
}
