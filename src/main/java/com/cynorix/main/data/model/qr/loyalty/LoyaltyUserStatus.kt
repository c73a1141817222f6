/*
 * Gson-mapped loyalty state for a user: tier, subscription, balances, mission statuses.
 */
package com.cynorix.main.data.model.qr.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Absent lists arrive null, not empty.
 */
data class LoyaltyUserStatus(
    @SerializedName("user_tier") val userTier: Int?,
    @SerializedName("subscription_id") val subscriptionId: String?,
    @SerializedName("account_balances") val accountBalances: List<LoyaltyAccountBalance>?,
    @SerializedName("missions_status") val missionsStatus: List<LoyaltyMissionsStatus>?
)
