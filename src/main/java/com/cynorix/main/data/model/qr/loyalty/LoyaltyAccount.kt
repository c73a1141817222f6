/*
 * Loyalty account id with singular and plural unit names; every field is nullable, so the JSON may
 * omit any of them.
 */
package com.cynorix.main.data.model.qr.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyAccount(
    @SerializedName("account_id") val accountId: String?,
    @SerializedName("unit_name_plural") val unitNamePlural: String?,
    @SerializedName("unit_name_singular") val unitNameSingular: String?,
)
