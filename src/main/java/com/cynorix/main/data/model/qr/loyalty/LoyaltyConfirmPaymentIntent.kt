/*
 * Payment intent body for confirming a loyalty payment, wrapped under "payment_intent" by
 * LoyaltyPaymentIntentConfirmRequest; Gson maps each non-nullable property to its snake_case key.
 */
package com.cynorix.main.data.model.qr.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyConfirmPaymentIntent(
    @SerializedName("total")
    val total: Double,
    @SerializedName("reference_id")
    val referenceId: String,
    @SerializedName("merchant_id")
    val merchantId: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("bank_payment_id")
    val bankPaymentId: String
)
