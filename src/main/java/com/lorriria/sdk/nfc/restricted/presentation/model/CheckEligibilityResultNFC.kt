/*
 * A Parcelable pair of strings with hand-written parcel code. writeToParcel writes correlationId
 * and then tnc, and the Creator reads them back in that same order, so the two must change
 * together. toString joins decoded text fragments around both fields.
 */
package com.lorriria.sdk.nfc.restricted.presentation.model

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoder

data class CheckEligibilityResultNFC(
    val correlationId: String,
    val tnc: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String = buildString {
        append(StringDecoder.decode("GC3tW")).append(correlationId).append(StringDecoder.decode("GC3te"))
        append(tnc).append(')')
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(correlationId)
        dest.writeString(tnc)
    }

    class Creator : Parcelable.Creator<CheckEligibilityResultNFC> {
        override fun createFromParcel(source: Parcel): CheckEligibilityResultNFC = CheckEligibilityResultNFC(
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<CheckEligibilityResultNFC?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckEligibilityResultNFC> = Creator()
    }
}
