/*
 * Carries a prize's colours, image, type, amount and message as a Parcelable, so it can travel in
 * a Bundle. writeToParcel writes the six fields in declaration order. The nested Creator,
 * published as the static CREATOR field Android looks up, reads them back in that same order.
 */
package com.cynorix.main.presentation.model.scratchandwin

import android.os.Parcel
import android.os.Parcelable

data class ConfigPrizeArg(
    val bgColor: String,
    val imageURI: String,
    val type: String,
    val amount: Double,
    val textColor: String,
    val message: String
): Parcelable {

    /**
     * The order here must match the reads in createFromParcel exactly, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(imageURI)
        parcel.writeString(type)
        parcel.writeDouble(amount)
        parcel.writeString(textColor)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ConfigPrizeArg> {
        override fun createFromParcel(parcel: Parcel): ConfigPrizeArg {
            // Each !! makes a null string slot throw a NullPointerException instead of building a
            // partial object.
            return ConfigPrizeArg(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ConfigPrizeArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigPrizeArg> = Creator()
    }
}
