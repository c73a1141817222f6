/*
 * Groups a loyalty program's texts, colors, assets, accounts and missions into one object that
 * Gson reads. titleOnTop is the only non-nullable property.
 */
package com.cynorix.main.data.model.qr.loyalty

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName

data class LoyaltyBranding(
    @SerializedName("title_on_top") val titleOnTop: Boolean,
    @SerializedName("texts") val texts: LoyaltyTexts?,
    @SerializedName("colors") val colors: LoyaltyColors?,
    @SerializedName("assets") val assets: LoyaltyAssets?,
    @SerializedName("accounts") val accounts: List<LoyaltyAccount>?,
    @SerializedName("missions") val missions: List<LoyaltyMission>?
) {
    /**
     * The account and mission lists print through List.toString, which calls each element's
     * toString, so long lists give long output; a null list prints as "null".
     */
    override fun toString(): String =
        StringBuilder(StringDecoder.decode("Gzlb")).append(titleOnTop).append(StringDecoder.decode("Gzl8")).append(texts)
            .append(StringDecoder.decode("GzlH")).append(colors).append(StringDecoder.decode("GzlQ")).append(assets)
            .append(StringDecoder.decode("Gzla")).append(accounts).append(StringDecoder.decode("Gzly")).append(missions)
            .append(')').toString()
}
