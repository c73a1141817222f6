/*
 * Holds one payment transaction for display and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the eight fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. Any field that is added, removed or
 * reordered must change both methods together.
 */
package com.lorriria.sdk.nfc.restricted.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.welrotec.mfs.mwsdk.mobilegateway.utils.TransactionStatus

data class PaymentTransactionNFC(
    val id: String,
    val digitalCardId: String,
    val merchantName: String,
    val date: String,
    val amount: Double,
    val displayAmount: String,
    val transactionStatus: TransactionStatus,
    val currencyCode: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(digitalCardId)
        parcel.writeString(merchantName)
        parcel.writeString(date)
        parcel.writeDouble(amount)
        parcel.writeString(displayAmount)
        // The status travels as its enum constant name. valueOf turns it back and throws
        // IllegalArgumentException if the name is not a TransactionStatus constant.
        parcel.writeString(transactionStatus.name)
        parcel.writeString(currencyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentTransactionNFC> {
        override fun createFromParcel(parcel: Parcel): PaymentTransactionNFC {
            return PaymentTransactionNFC(
                id = parcel.readString()!!,
                digitalCardId = parcel.readString()!!,
                merchantName = parcel.readString()!!,
                date = parcel.readString()!!,
                amount = parcel.readDouble(),
                displayAmount = parcel.readString()!!,
                transactionStatus = parcel.readString()!!.let { TransactionStatus.valueOf(it) },
                currencyCode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentTransactionNFC?> {
            return arrayOfNulls(size)
        }
    }
}
