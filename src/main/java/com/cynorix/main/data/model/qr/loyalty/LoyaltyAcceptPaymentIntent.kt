/*
 * Payload for accepting a loyalty payment intent: total, reference, merchant, timestamp and type,
 * with force_user_subscription defaulting to true when built in Kotlin.
 */
package com.cynorix.main.data.model.qr.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyAcceptPaymentIntent(
    @SerializedName("total") val total: Double,
    @SerializedName("reference_id") val referenceId: String,
    @SerializedName("merchant_id") val merchantId: String,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("type") val type: String,
    @SerializedName("force_user_subscription") val forceUserSubscription: Boolean = true,
)
