/*
 * Holds a payment card's display details and payment identifiers so Android can pass them between
 * components as a Parcel. writeToParcel writes all ten fields as strings in declaration order.
 * Creator.createFromParcel reads them back in that same order into the constructor. The
 * companion's CREATOR field exposes that Creator where the platform looks for it.
 */
package com.cynorix.main.data.model.payments

import android.os.Parcel
import android.os.Parcelable

data class AuthInAppData(
    val cardType: String,
    val bank: String? = null,
    val bankId: String? = null,
    val lastDigits: String,
    val cardIssuer: String,
    val cardIssuerLogo: String?= null,
    val paymentId: String,
    val bankPaymentId: String,
    val paymentMethodId: String,
    val bin : String,
) : Parcelable {
    /**
     * The write order is the format: the reader matches values only by position, so any field
     * moved here must move the same way in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType)
        parcel.writeString(bank)
        parcel.writeString(bankId)
        parcel.writeString(lastDigits)
        parcel.writeString(cardIssuer)
        parcel.writeString(cardIssuerLogo)
        parcel.writeString(paymentId)
        parcel.writeString(bankPaymentId)
        parcel.writeString(paymentMethodId)
        parcel.writeString(bin)
    }
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AuthInAppData> {
        /**
         * Each !! read requires a non-null string for a non-nullable field; a null there throws
         * NullPointerException instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): AuthInAppData {
            return AuthInAppData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AuthInAppData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthInAppData> = Creator()
    }
}
