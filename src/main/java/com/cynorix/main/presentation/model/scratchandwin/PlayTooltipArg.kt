/*
 * Makes a tooltip's title, subtitle, colours and icon a Parcelable value. writeToParcel writes the
 * five strings in declaration order. The Creator, published through the static CREATOR field,
 * reads them back in that same order.
 */
package com.cynorix.main.presentation.model.scratchandwin

import android.os.Parcel
import android.os.Parcelable

data class PlayTooltipArg(
    val title: String,
    val subtitle: String,
    val bgColor: String,
    val textColor: String,
    val iconURI: String
): Parcelable {

    /**
     * Keep this sequence in step with createFromParcel; a new field must go at the same position
     * in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
        parcel.writeString(iconURI)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PlayTooltipArg> {
        override fun createFromParcel(parcel: Parcel): PlayTooltipArg {
            // Each !! throws if the parcel holds a null string in that slot.
            return PlayTooltipArg(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PlayTooltipArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayTooltipArg> = Creator()
    }
}
