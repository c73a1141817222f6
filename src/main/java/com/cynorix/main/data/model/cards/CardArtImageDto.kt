/*
 * Wraps one nullable image string that Gson reads from the image key; toString hands only the
 * prefix builder, the image and ')' to appendWithSuffix.
 */
package com.cynorix.main.data.model.cards

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.activityfeed.StringAppendUtils
import app.strings.StringDecoder
import java.io.Serializable

data class CardArtImageDto(
    @SerializedName("image")
    val image: String?
) : Serializable {
    override fun toString(): String =
        StringAppendUtils.appendWithSuffix(StringBuilder(StringDecoder.decode("GzytI")), image, ')')
}
