/*
 * Carries the data of one payment both as a Gson-serializable model and as a hand-written
 * Parcelable. A Parcel stores no field names, so writeToParcel and createFromParcel must read and
 * write the same fields in exactly the same order. Adding, removing or reordering a property needs
 * the same change in both methods, or later reads pick up the wrong values. The method,
 * installment and reward objects go through Java serialization, and flow travels as its enum name.
 */
package com.lorriria.sdk.nfc.restricted.data.model.payments

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.lorriria.sdk.nfc.restricted.data.model.carrousel.CarouselPaymentMethod
import com.lorriria.sdk.nfc.restricted.data.model.installments.InstallmentPlan
import com.lorriria.sdk.nfc.restricted.data.model.rewards.Promotion2
import com.lorriria.sdk.nfc.restricted.presentation.payment.enums.PaymentFlowNFC

import app.strings.StringDecoder

/**
 * Properties are var, so the payment flow can fill them in after construction; flow is the only
 * parameter without a default.
 */
data class PaymentData(
    @SerializedName("qrValue") var qrValue: String = StringDecoder.decode("GCYm"),
    @SerializedName("selectPaymentMethod") var selectPaymentMethod: Boolean = false,
    @SerializedName("merchantName") var merchantName: String = StringDecoder.decode("GCYm"),
    @SerializedName("originalAmount") var originalAmount: Double = 0.0,
    @SerializedName("totalAmount") var totalAmount: Double = 0.0,
    @SerializedName("cvv") var cvv: String = StringDecoder.decode("GCYm"),
    @SerializedName("idIntention") var idIntention: String = StringDecoder.decode("GCYm"),
    @SerializedName("method") var method: CarouselPaymentMethod? = null,
    @SerializedName("installment") var installment: InstallmentPlan? = null,
    @SerializedName("cfTeaLabel") var cfTeaLabel: String? = null,
    @SerializedName("teaTnaLabel") var teaTnaLabel: String? = null,
    @SerializedName("successRedirectUrl") var successRedirectUrl: String? = null,
    @SerializedName("failRedirectUrl") var failRedirectUrl: String? = null,
    @SerializedName("bankPaymentId") var bankPaymentId: String? = null,
    @SerializedName("isReward") var isReward: Boolean = false,
    @SerializedName("rewards") var rewards: List<Promotion2>? = emptyList(),
    @SerializedName("referenceId") var referenceId: String? = null,
    @SerializedName("flow") var flow: PaymentFlowNFC,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrValue)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (selectPaymentMethod) 1 else 0)
        parcel.writeString(merchantName)
        parcel.writeDouble(originalAmount)
        parcel.writeDouble(totalAmount)
        parcel.writeString(cvv)
        parcel.writeString(idIntention)
        // writeSerializable accepts null, and readSerializable then returns null, which the
        // nullable casts on the read side allow.
        parcel.writeSerializable(method)
        parcel.writeSerializable(installment)
        parcel.writeString(cfTeaLabel)
        parcel.writeString(teaTnaLabel)
        parcel.writeString(successRedirectUrl)
        parcel.writeString(failRedirectUrl)
        parcel.writeString(bankPaymentId)
        parcel.writeInt(if (isReward) 1 else 0)
        // A leading 1 marks a present list, followed by its size and items; 0 marks null
        rewards?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            // Each Promotion2 is written on its own, so the reader must cast each item back to
            // Promotion2 in the same order.
            it.forEach { parcel.writeSerializable(it) }
        } ?: parcel.writeInt(0)
        parcel.writeString(referenceId)
        // Storing the enum by name means the reader depends on the constant names matching on both
        // sides.
        parcel.writeString(flow.name)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentData> {
        override fun createFromParcel(parcel: Parcel): PaymentData {
            return PaymentData(
                qrValue = parcel.readString()!!,
                selectPaymentMethod = parcel.readInt() != 0,
                merchantName = parcel.readString()!!,
                originalAmount = parcel.readDouble(),
                totalAmount = parcel.readDouble(),
                cvv = parcel.readString()!!,
                idIntention = parcel.readString()!!,
                method = parcel.readSerializable() as CarouselPaymentMethod?,
                installment = parcel.readSerializable() as InstallmentPlan?,
                cfTeaLabel = parcel.readString(),
                teaTnaLabel = parcel.readString(),
                successRedirectUrl = parcel.readString(),
                failRedirectUrl = parcel.readString(),
                bankPaymentId = parcel.readString(),
                isReward = parcel.readInt() != 0,
                rewards = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Promotion2>(size).apply {
                        repeat(size) { add(parcel.readSerializable() as Promotion2) }
                    }
                } else null,
                referenceId = parcel.readString(),
                flow = PaymentFlowNFC.valueOf(parcel.readString()!!),
            )
        }

        /**
         * Lets the framework allocate typed arrays of PaymentData; every slot starts as null.
         */
        override fun newArray(size: Int): Array<PaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
