/*
 * Packs a tooltip's message, text colour, image and a list of amounts into a Parcelable. The list
 * is written as a count followed by each Double. The Creator reads the three strings, then the
 * count, then exactly that many Doubles.
 */
package com.cynorix.main.presentation.model.scratchandwin

import android.os.Parcel
import android.os.Parcelable

data class NextTimeTooltipArg(
    val message: String,
    val textColor: String,
    val imageURI: String,
    val amounts: List<Double>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(textColor)
        parcel.writeString(imageURI)
        // The size prefix tells createFromParcel how many doubles follow. For example, amounts
        // [1.0, 5.0] is written as 2, then 1.0, then 5.0.
        parcel.writeInt(amounts.size)
        amounts.forEach {
            parcel.writeDouble(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NextTimeTooltipArg> {
        override fun createFromParcel(parcel: Parcel): NextTimeTooltipArg {
            val message = parcel.readString()!!
            val textColor = parcel.readString()!!
            val imageURI = parcel.readString()!!
            val size = parcel.readInt()
            val amounts = ArrayList<Double>(size)
            var i = 0
            // The loop stops when i reaches the count, so a count of 0 gives an empty list.
            while (i != size) {
                amounts.add(parcel.readDouble())
                i++
            }
            return NextTimeTooltipArg(message, textColor, imageURI, amounts)
        }

        override fun newArray(size: Int): Array<NextTimeTooltipArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextTimeTooltipArg> = Creator()
    }
}
