/*
 * NextTimeTooltip carries a message, a text color, an image URI and a list of amounts, all read
 * from the annotated JSON keys. All four fields are compared and hashed.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class NextTimeTooltip(@SerializedName("message") val message: String,
                           @SerializedName("text_color") val textColor: String,
                           @SerializedName("image_uri") val imageURI: String,
                           @SerializedName("amounts") val amounts: List<Double>) {

    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("Gz9tX")).append(message).append(StringDecoder.decode("Gz9t3")).append(textColor).append(StringDecoder.decode("Gz9tO")).append(imageURI)
            .append(StringDecoder.decode("Gz9tp")).append(amounts).append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NextTimeTooltip) return false

        if (message != other.message) return false
        if (textColor != other.textColor) return false
        if (imageURI != other.imageURI) return false
        // List equality is ordered and element by element, so [1.0, 2.0] against [2.0, 1.0] makes
        // two tooltips unequal.
        if (amounts != other.amounts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + imageURI.hashCode()
        // The list hash depends on both the order and the values of its elements, matching the
        // ordered comparison in equals; an empty list hashes to 1.
        result = 31 * result + amounts.hashCode()
        return result
    }
}
