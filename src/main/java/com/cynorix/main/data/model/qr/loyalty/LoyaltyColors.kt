/*
 * Holds the color settings of a loyalty program's screens as Gson reads them from the JSON keys in
 * each SerializedName. Every field stays a plain string, and this code neither parses nor checks
 * the values.
 */
package com.cynorix.main.data.model.qr.loyalty

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.activityfeed.StringAppendUtils

data class LoyaltyColors(
    @SerializedName("background") val background: String?,
    @SerializedName("detail_color") val detailColor: String?,
    @SerializedName("detail_secondary_color") val detailSecondaryColor: String?,
    @SerializedName("primary_text_color_hex") val primaryTextColor: String?,
    @SerializedName("secondary_text_color_hex") val secondaryTextColor: String?,
    @SerializedName("success_payment_tooltip_bg_color") val successPaymentTooltipBgColor: String?,
    @SerializedName("tertiary_text_color") val tertiaryTextColor: String?
) {
    /**
     * Puts the first six fields into a StringBuilder, each after a label from StringDecoder. It
     * then passes that builder, tertiaryTextColor and ')' to StringAppendUtils.appendAndBuild, the
     * same split used in LoyaltyAssets.
     */
    override fun toString(): String =
        StringAppendUtils.appendAndBuild(
            StringBuilder(StringDecoder.decode("Gzlx")).append(background).append(StringDecoder.decode("GzlV"))
                .append(detailColor).append(StringDecoder.decode("Gzlc")).append(detailSecondaryColor)
                .append(StringDecoder.decode("GzlJ")).append(primaryTextColor).append(StringDecoder.decode("GzlA"))
                .append(secondaryTextColor).append(StringDecoder.decode("GzlB")).append(successPaymentTooltipBgColor)
                .append(StringDecoder.decode("Gzli")),
            tertiaryTextColor,
            ')'
        )
}
