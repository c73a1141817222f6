/*
 * Response wrapper; loyaltyResponse stays null when "payment_intent_response" is absent from the
 * JSON.
 */
package com.cynorix.main.data.model.qr.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyPaymentIntentResponse(
    @SerializedName("payment_intent_response")
    val loyaltyResponse: LoyaltyBenefits? = null
)
