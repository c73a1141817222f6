/*
 * Pairs a payment method type with its id, used by both the request and the response.
 */
package com.cynorix.main.data.model.intentions

import com.google.gson.annotations.SerializedName

data class PaymentMethodIntentions(
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: String
)
