/*
 * Response model for a payment intention, which Gson fills from the JSON keys named in
 * @SerializedName, including the nested payment method and installments objects. The generated
 * data-class equality would compare the due array by reference, so equals and hashCode are written
 * by hand over all seven properties.
 */
package com.cynorix.main.data.model.intentions

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.installments.PaymentInstallments
import app.strings.StringDecoder

data class IntentionsResponse(
    @SerializedName("id") val id: String,
    @SerializedName("acquierer") val acquierer: String,
    @SerializedName("payment_method") val paymentMethod: PaymentMethodIntentions,
    @SerializedName("installments") val installments: PaymentInstallments,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("due") val due: Array<String>,
    @SerializedName("status") val status: String = StringDecoder.decode("Gzpz")
) {
    // Arrays are compared and hashed by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance never counts as equal, and a
        // null other also fails here.
        if (javaClass != other?.javaClass) return false

        other as IntentionsResponse

        if (id != other.id) return false
        if (acquierer != other.acquierer) return false
        if (paymentMethod != other.paymentMethod) return false
        if (installments != other.installments) return false
        if (totalAmount != other.totalAmount) return false
        if (!due.contentEquals(other.due)) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before it adds the next hash, so the order
        // of fields matters. The same seven properties as in equals feed in, so equal objects get
        // equal hashes.
        var result = id.hashCode()
        result = 31 * result + acquierer.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        result = 31 * result + installments.hashCode()
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + due.contentHashCode()
        result = 31 * result + status.hashCode()
        return result
    }
}
