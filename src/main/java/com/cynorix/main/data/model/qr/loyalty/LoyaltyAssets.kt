/*
 * Carries the image and banner asset strings of a loyalty program, which Gson fills from the JSON
 * keys named in each SerializedName.
 */
package com.cynorix.main.data.model.qr.loyalty

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.activityfeed.StringAppendUtils

data class LoyaltyAssets(
    @SerializedName("lottie_png") val lottie: String?,
    @SerializedName("background_logo") val backgroundLogo: String?,
    @SerializedName("banner_bar") val bannerBar: String?,
    @SerializedName("round_logo") val roundLogo: String?,
    @SerializedName("banner_trigger") val bannerTrigger: String?
) {
    /**
     * Labels come from StringDecoder. The first four fields go into the builder, and a null one
     * shows as "null". The builder is then handed to StringAppendUtils.appendAndBuild along with
     * bannerTrigger and ')'.
     */
    override fun toString(): String =
        StringAppendUtils.appendAndBuild(
            StringBuilder(StringDecoder.decode("GzltY")).append(lottie).append(StringDecoder.decode("Gzltz"))
                .append(backgroundLogo).append(StringDecoder.decode("GzltC")).append(bannerBar)
                .append(StringDecoder.decode("GzltR")).append(roundLogo).append(StringDecoder.decode("Gzlt0")),
            bannerTrigger,
            ')'
        )
}
