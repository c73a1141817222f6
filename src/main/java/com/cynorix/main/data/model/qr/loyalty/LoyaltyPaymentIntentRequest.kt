/*
 * Wraps a LoyaltyAcceptPaymentIntent under "payment_intent", the same key the confirm request
 * uses.
 */
package com.cynorix.main.data.model.qr.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyPaymentIntentRequest(
    @SerializedName("payment_intent")
    val loyaltyAcceptPaymentIntent: LoyaltyAcceptPaymentIntent
)
