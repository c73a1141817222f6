/*
 * A Gson-mapped, Serializable holder for five Float text sizes, with a toString that replaces the
 * data-class default.
 */
package com.lorriria.sdk.nfc.restricted.data.model.theme

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Text sizes.
 */
data class TextSizes(
    @SerializedName("small") val small: Float,
    @SerializedName("medium") val medium: Float,
    @SerializedName("large") val large: Float,
    @SerializedName("extraLarge") val extraLarge: Float,
    @SerializedName("button") val button: Float
) : Serializable {

    override fun toString(): String {
        // Starts with a decoded piece, then appends each size after its own decoded piece, in
        // declaration order, and ends with ')'. append(Float) uses Float.toString, so a size of
        // 14f prints as 14.0.
        return StringBuilder(StringDecoder.decode("GC0t")).append(small)
            .append(StringDecoder.decode("GC0G")).append(medium)
            .append(StringDecoder.decode("GC0T")).append(large)
            .append(StringDecoder.decode("GC0u")).append(extraLarge)
            .append(StringDecoder.decode("GC0Z")).append(button)
            .append(')').toString()
    }
}
