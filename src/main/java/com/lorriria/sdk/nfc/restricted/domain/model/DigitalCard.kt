/*
 * Wraps one card identifier as a Parcelable value; writeToParcel and the creator move only that
 * single string.
 */
package com.lorriria.sdk.nfc.restricted.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoder

data class DigitalCard(val tshCardId: String) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Renders a decoded prefix, then the id, then a closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder.decode("GCoG"))
            append(tshCardId)
            append(')')
        }.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tshCardId)
    }

    class DigitalCardCreator : Parcelable.Creator<DigitalCard> {
        override fun createFromParcel(parcel: Parcel): DigitalCard {
            // Reads back the one string that writeToParcel wrote; a null there throws instead of
            // producing a card.
            return DigitalCard(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DigitalCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<DigitalCard> = DigitalCardCreator()
    }

}
