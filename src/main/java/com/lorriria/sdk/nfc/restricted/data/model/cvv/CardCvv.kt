/*
 * Serializable Gson model for the JSON key "cvv", whose toString writes a decoded prefix, the cvv
 * value itself, then a closing parenthesis.
 */
package com.lorriria.sdk.nfc.restricted.data.model.cvv

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardCvv(
    @SerializedName("cvv")
    val cvv: String
): Serializable {
    override fun toString(): String {
        return buildString {
            append(StringDecoder.decode("GCEb"))
            append(cvv)
            append(')')
        }
    }
}
