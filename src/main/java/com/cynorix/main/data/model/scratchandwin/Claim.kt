/*
 * Claim holds a title, message and image URI read from the JSON keys named in its annotations. It
 * compares field by field, hashes the same three fields, and builds a text form of them.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class Claim(@SerializedName("title") val title: String,
                 @SerializedName("message") val message: String,
                 @SerializedName("image_uri") val image: String) {

    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("Gz9K")).append(title).append(StringDecoder.decode("Gz9tf")).append(message)
            .append(StringDecoder.decode("Gz9tt")).append(image).append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Claim) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the hashes as 961*title + 31*message + image, with Int wrap-around on overflow;
        // for field hashes 1, 2 and 3 the result is 1026.
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + image.hashCode()
        return result
    }
}
