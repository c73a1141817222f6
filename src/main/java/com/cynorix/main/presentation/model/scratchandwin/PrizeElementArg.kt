/*
 * Carries one prize through an Android Parcel for navigation; writeToParcel emits the id, the
 * nullable terms and the nested config, and CREATOR reads them back in that same order.
 */
package com.cynorix.main.presentation.model.scratchandwin

import android.os.Parcel
import android.os.Parcelable

data class PrizeElementArg(
    val id: String,
    val termsAndConditions: String? = null,
    val config: ConfigArg
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrizeElementArg> {
            override fun createFromParcel(parcel: Parcel) = PrizeElementArg(
                id = parcel.readString()!!,
                termsAndConditions = parcel.readString(),
                config = ConfigArg.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<PrizeElementArg?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        writeString(id)
        writeString(termsAndConditions)
        // The config is written inline with no marker, so ConfigArg reads it straight after the
        // terms string, and this call must stay last.
        config.writeToParcel(p, flags)
    }

    override fun describeContents() = 0
}
