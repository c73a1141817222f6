/*
 * Holds a payment record whose JSON keys are mapped for Gson through SerializedName, with a nested
 * QR payment method.
 */
package com.cynorix.main.data.model.qr

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

/**
 * id, status and bankPaymentId share one decoded default when no argument is given, and
 * paymentMethod defaults to null.
 */
data class OriginalPayment(

    @SerializedName("id")
    val id: String = StringDecoder.decode("GzPti"),

    @SerializedName("status")
    val status: String = StringDecoder.decode("GzPti"),

    @SerializedName("payment_method")
    val paymentMethod: QrPaymentMethod? = null,

    @SerializedName("bank_payment_id")
    val bankPaymentId: String = StringDecoder.decode("GzPti")
) {
    override fun toString(): String {
        return "${StringDecoder.decode("GzPtL")}$id${StringDecoder.decode("GzPth")}$status" +
            "${StringDecoder.decode("GzPtW")}$paymentMethod${StringDecoder.decode("GzPte")}$bankPaymentId)"
    }
}
