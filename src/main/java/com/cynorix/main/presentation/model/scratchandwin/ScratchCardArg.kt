/*
 * Wraps the scratch card image reference as a single-field Parcelable argument.
 */
package com.cynorix.main.presentation.model.scratchandwin

import android.os.Parcel
import android.os.Parcelable

data class ScratchCardArg(
    val imageURI: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScratchCardArg> {
            // The !! requires a non-null string at this parcel position, which holds because
            // writeToParcel stores the non-null imageURI.
            override fun createFromParcel(parcel: Parcel) = ScratchCardArg(
                imageURI = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ScratchCardArg?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imageURI)
    }

    override fun describeContents() = 0
}
