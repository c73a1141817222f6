/*
 * Request body that pairs a QR string with a payment method, for Gson serialization.
 */
package com.cynorix.main.data.model.intentions

import com.google.gson.annotations.SerializedName

data class IntentionsRequest(
    @SerializedName("qr") val qr: String,
    @SerializedName("payment_method") val paymentMethod: PaymentMethodIntentions
)
