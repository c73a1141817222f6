/*
 * Gson-mapped loyalty program: id, name, branding and two URL strings.
 */
package com.cynorix.main.data.model.qr.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Nullable fields; absent JSON keys stay null.
 */
data class LoyaltyProgram(
    @SerializedName("tyc_url") val tycUrl: String?,
    @SerializedName("pp_url") val ppUrl: String?,
    @SerializedName("program_id") val programId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("branding") val branding: LoyaltyBranding?
)
