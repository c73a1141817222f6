/*
 * A Gson-mapped, Serializable holder for three font-weight strings, with a toString that replaces
 * the data-class default.
 */
package com.lorriria.sdk.nfc.restricted.data.model.theme

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Font weights.
 */
data class FontWeights(
    @SerializedName("regular") val regular: String,
    @SerializedName("medium") val medium: String,
    @SerializedName("bold") val bold: String
) : Serializable {

    override fun toString(): String {
        // Each value follows its own decoded piece, in declaration order, and a literal ')' closes
        // the text.
        return StringBuilder(StringDecoder.decode("GC0z")).append(regular)
            .append(StringDecoder.decode("GC0C")).append(medium)
            .append(StringDecoder.decode("GC0R")).append(bold)
            .append(')').toString()
    }
}
