/*
 * Balance of one loyalty account plus its new_accrual amount; all three fields are nullable.
 */
package com.cynorix.main.data.model.qr.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyAccountBalance(
    @SerializedName("account_id") val accountId: String?,
    @SerializedName("balance") val balance: Double?,
    @SerializedName("new_accrual") val newAccrual: Double?,
)
