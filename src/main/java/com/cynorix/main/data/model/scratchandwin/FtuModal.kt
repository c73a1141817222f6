/*
 * FtuModal holds a tag, a title, a message, an image URI and two button labels, each mapped from
 * the JSON key in its annotation. All six fields are plain strings, so equality is an exact string
 * comparison field by field. The hash is a base-31 fold of their string hashes.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName
import app.strings.StringDecoder

data class FtuModal(@SerializedName("tag") val tag: String,
                    @SerializedName("title") val title: String,
                    @SerializedName("message") val message: String,
                    @SerializedName("image_uri") val imageURI: String,
                    @SerializedName("submit_text_button") val submitTextButton: String,
                    @SerializedName("skip_text_button") val skipTextButton: String) {

    override fun toString(): String {
        // Builds the text form by alternating labels from StringDecoder.decode with field values,
        // and ends with a closing parenthesis.
        return StringBuilder(StringDecoder.decode("Gz9M")).append(tag).append(StringDecoder.decode("Gz9Y")).append(title).append(StringDecoder.decode("Gz9z")).append(message)
            .append(StringDecoder.decode("Gz9C")).append(imageURI).append(StringDecoder.decode("Gz9R")).append(submitTextButton).append(StringDecoder.decode("Gz90")).append(skipTextButton).append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FtuModal) return false

        if (tag != other.tag) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (imageURI != other.imageURI) return false
        if (submitTextButton != other.submitTextButton) return false
        if (skipTextButton != other.skipTextButton) return false

        return true
    }

    override fun hashCode(): Int {
        // Starting from tag, each step multiplies by 31 and adds the next field's hash, so
        // swapping two field values usually changes the result; overflow wraps silently.
        var result = tag.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + imageURI.hashCode()
        result = 31 * result + submitTextButton.hashCode()
        result = 31 * result + skipTextButton.hashCode()
        return result
    }
}
