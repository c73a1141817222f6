/*
 * ConfigPrize carries a prize's colors, image URI, type, numeric amount and message, read from the
 * annotated JSON keys. Its equals compares each field in the order they are declared and stops at
 * the first difference. Its hashCode mixes the same six fields in the same order, so equal prizes
 * hash alike.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class ConfigPrize(@SerializedName("bg_color") val bgColor: String,
                       @SerializedName("image_uri") val imageURI: String,
                       @SerializedName("type") val type: String,
                       @SerializedName("amount") val amount: Double,
                       @SerializedName("text_color") val textColor: String,
                       @SerializedName("message") val message: String) {

    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("Gz9tE")).append(bgColor).append(StringDecoder.decode("Gz9tD")).append(imageURI).append(StringDecoder.decode("Gz9tM")).append(type)
            .append(StringDecoder.decode("Gz9tY")).append(amount).append(StringDecoder.decode("Gz9tz")).append(textColor).append(StringDecoder.decode("Gz9tC")).append(message)
            .append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ConfigPrize) return false

        if (bgColor != other.bgColor) return false
        if (imageURI != other.imageURI) return false
        if (type != other.type) return false
        // compareTo puts Doubles in a total order: NaN matches NaN, and 0.0 does not match -0.0.
        // amount.hashCode also tells 0.0 apart from -0.0, so equal prizes keep equal hashes.
        if (amount.compareTo(other.amount) != 0) return false
        if (textColor != other.textColor) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bgColor.hashCode()
        result = 31 * result + imageURI.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }
}
