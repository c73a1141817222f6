/*
 * Carries two optional Visa payment flags and lets Android pass them between components through a
 * Parcel. writeToParcel and Creator.createFromParcel must use the same field order, and the same
 * format: each flag becomes a presence int followed, if present, by a 0/1 value int. equals and
 * hashCode both treat the two nullable flags as the whole identity.
 */
package com.cynorix.main.data.model.payments

import android.os.Parcel
import android.os.Parcelable
import app.strings.StringDecoder

data class VisaPaymentData(
    val isTokenizedPayment: Boolean?,
    val hasLiabilityShift: Boolean?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisaPaymentData) return false

        if (isTokenizedPayment != other.isTokenizedPayment) return false
        return hasLiabilityShift == other.hasLiabilityShift
    }

    override fun hashCode(): Int {
        // Null hashes as 0, in line with equals, where two null flags count as equal.
        var result = isTokenizedPayment?.hashCode() ?: 0
        result = 31 * result + (hasLiabilityShift?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "${StringDecoder.decode("GzqTw")}$isTokenizedPayment${StringDecoder.decode("GzqTU")}$hasLiabilityShift)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable flag is written as a presence marker followed by its value
        if (isTokenizedPayment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTokenizedPayment) 1 else 0)
        }

        if (hasLiabilityShift == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasLiabilityShift) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<VisaPaymentData> {
        override fun createFromParcel(parcel: Parcel): VisaPaymentData {
            // Reads must follow writeToParcel's order exactly. For example, (true, null) is
            // written as 1,1,0: the first marker 1 makes the next int 1 read as true, and the
            // marker 0 gives null with no further read.
            val hasIsTokenizedPayment = parcel.readInt() != 0
            val isTokenizedPayment = if (hasIsTokenizedPayment) parcel.readInt() != 0 else null

            val hasHasLiabilityShift = parcel.readInt() != 0
            val hasLiabilityShift = if (hasHasLiabilityShift) parcel.readInt() != 0 else null

            return VisaPaymentData(isTokenizedPayment, hasLiabilityShift)
        }

        override fun newArray(size: Int): Array<VisaPaymentData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VisaPaymentData> = Creator()
    }
}
