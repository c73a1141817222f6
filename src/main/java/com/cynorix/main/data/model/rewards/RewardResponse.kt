/*
 * Describes one reward offer that Gson maps from snake_case JSON keys onto camelCase properties.
 * It is Serializable, and every property is a String, Double or Boolean, so instances can go
 * through Java object serialization.
 */
package com.cynorix.main.data.model.rewards

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kotlin callers must supply promotionId, title, slug, forceLabel, calculatedCap and
 * paymentMethodId. Every other property has a default, and promoValueType and discountMode share
 * the same decoded string default.
 */
data class RewardResponse(
    @SerializedName("promotion_id")
    val promotionId: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("amount")
    val amount: Double? = 0.0,

    @SerializedName("slug")
    val slug: String,

    @SerializedName("promo_value_type")
    val promoValueType: String? = StringDecoder.decode("Gz1T"),

    @SerializedName("promo_value")
    val promoValue: Double? = 0.0,

    @SerializedName("cashback_method")
    val cashBackMethod: Boolean? = false,

    @SerializedName("discount_mode")
    val discountMode: String? = StringDecoder.decode("Gz1T"),

    @SerializedName("force_label")
    val forceLabel: String?,

    @SerializedName("calculated_cap")
    val calculatedCap: Double,

    @SerializedName("payment_method_id")
    val paymentMethodId: String,

    @SerializedName("total_reward_amount")
    val totalRewardAmount: Double? = 0.0,

    @SerializedName("hide_total_reward_amount")
    val hideTotalRewardAmount: Boolean? = false,

    @SerializedName("priority_title")
    val priorityTitle: String? = null
) : Serializable
