/*
 * Holds two cashout feature flags, read from JSON by Gson and passed between Android components as
 * a Parcel. Both booleans are written as ints and read back in the same order.
 */
package com.cynorix.main.data.model.payments

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CashoutMetadata(
    @SerializedName("merchant_allow_cashout")
    val merchantAllowCashout: Boolean,
    @SerializedName("enable_enrollment_strategy")
    val enableEnrollmentStrategy: Boolean
) : Parcelable {
    /**
     * Parcel has no boolean-specific write here, so each flag is stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (merchantAllowCashout) 1 else 0)
        parcel.writeInt(if (enableEnrollmentStrategy) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CashoutMetadata> {
        /**
         * Reads must follow the write order; any nonzero int becomes true, so only 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel): CashoutMetadata {
            return CashoutMetadata(
                merchantAllowCashout = parcel.readInt() != 0,
                enableEnrollmentStrategy = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CashoutMetadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashoutMetadata> = Creator()
    }
}
