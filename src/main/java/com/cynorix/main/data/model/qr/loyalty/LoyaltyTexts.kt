/*
 * Gson-mapped loyalty copy: a tooltip string plus a banner title and subtitle, each possibly null.
 */
package com.cynorix.main.data.model.qr.loyalty

import com.google.gson.annotations.SerializedName

data class LoyaltyTexts(
    @SerializedName("tooltip") val tooltip: String?,
    @SerializedName("banner_trigger_title") val bannerTriggerTitle: String?,
    @SerializedName("banner_trigger_subtitle") val bannerTriggerSubtitle: String?
)
