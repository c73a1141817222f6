/*
 * Request body that nests a LoyaltyConfirmPaymentIntent under the JSON key "payment_intent".
 */
package com.cynorix.main.data.model.qr.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyPaymentIntentConfirmRequest(
    @SerializedName("payment_intent")
    val loyaltyConfirmPaymentIntent: LoyaltyConfirmPaymentIntent
)
