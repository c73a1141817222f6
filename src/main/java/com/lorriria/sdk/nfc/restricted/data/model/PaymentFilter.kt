/*
 * Wraps one Double total, which Gson serializes as total_amount; PaymentTokenRequest nests it.
 */
package com.lorriria.sdk.nfc.restricted.data.model

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class PaymentFilter(
    @SerializedName("total_amount")
    val totalAmount: Double
){
    override fun toString(): String = buildString {
        append(StringDecoder.decode("GCZtM"))
        // The Double is printed in its default form, for example 100.0.
        append(totalAmount)
        append(')')
    }
}
