/*
 * A Gson-mapped, Serializable set of Int colour values, keyed by the same JSON names as the
 * properties; only yellowDark and yellowLight are nullable. Its toString replaces the data-class
 * default. It fills one StringBuilder through four chained statements in declaration order, with
 * each value placed after its own decoded piece. The statements split some value-and-piece pairs
 * across their boundaries, so they must keep this order.
 */
package com.lorriria.sdk.nfc.restricted.data.model.theme

import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Color scheme.
 */
data class ThemeColors(
    @SerializedName("grayBlack") val grayBlack: Int,
    @SerializedName("grayWhite") val grayWhite: Int,
    @SerializedName("gray03") val gray03: Int,
    @SerializedName("gray08") val gray08: Int,
    @SerializedName("gray20") val gray20: Int,
    @SerializedName("gray40") val gray40: Int,
    @SerializedName("gray60") val gray60: Int,
    @SerializedName("gray80") val gray80: Int,
    @SerializedName("greenDefault") val greenDefault: Int,
    @SerializedName("opacity30") val opacity30: Int,
    @SerializedName("opacityBlack20") val opacityBlack20: Int,
    @SerializedName("opacityBlack35") val opacityBlack35: Int,
    @SerializedName("primaryDefault") val primaryDefault: Int,
    @SerializedName("primaryDark") val primaryDark: Int,
    @SerializedName("primaryLight") val primaryLight: Int,
    @SerializedName("default10") val default10: Int,
    @SerializedName("default20") val default20: Int,
    @SerializedName("default80") val default80: Int,
    @SerializedName("default05") val default05: Int,
    @SerializedName("primaryAccent") val primaryAccent: Int,
    @SerializedName("textAccentSuccess") val textAccentSuccess: Int,
    @SerializedName("textSuccess") val textSuccess: Int,
    @SerializedName("backgroundLight") val backgroundLight: Int,
    @SerializedName("backgroundSuccessPage") val backgroundSuccessPage: Int,
    @SerializedName("systemSuccessDark") val systemSuccessDark: Int,
    @SerializedName("systemSuccessLight") val systemSuccessLight: Int,
    @SerializedName("systemWarningDark") val systemWarningDark: Int,
    @SerializedName("systemWarningLight") val systemWarningLight: Int,
    @SerializedName("systemErrorDark") val systemErrorDark: Int,
    @SerializedName("systemErrorLight") val systemErrorLight: Int,
    @SerializedName("textLight") val textLight: Int,
    @SerializedName("textGray") val textGray: Int,
    @SerializedName("textDark") val textDark: Int,
    @SerializedName("strokeSuccess") val strokeSuccess: Int,
    @SerializedName("yellowDark") val yellowDark: Int?,
    @SerializedName("yellowLight") val yellowLight: Int?
) : Serializable {

    // Each call makes 36 StringDecoder.decode calls, one ahead of each of the 36 fields, and
    // closes the text with a literal ')'.
    override fun toString(): String {
        // The builder opens with the decoded piece that precedes grayBlack, the first field.
        val builder = StringBuilder(StringDecoder.decode("GC0b"))
        // Appends grayBlack through opacityBlack20. The trailing decoded piece belongs to
        // opacityBlack35, which the next statement appends first. append(Int) writes signed
        // decimal, so an Int of 0xFF000000 prints as -16777216.
        builder.append(grayBlack).append(StringDecoder.decode("GC08")).append(grayWhite)
            .append(StringDecoder.decode("GC0H")).append(gray03)
            .append(StringDecoder.decode("GC0Q")).append(gray08)
            .append(StringDecoder.decode("GC0a")).append(gray20)
            .append(StringDecoder.decode("GC0y")).append(gray40)
            .append(StringDecoder.decode("GC0F")).append(gray60)
            .append(StringDecoder.decode("GC0X")).append(gray80)
            .append(StringDecoder.decode("GC03")).append(greenDefault)
            .append(StringDecoder.decode("GC0O")).append(opacity30)
            .append(StringDecoder.decode("GC0p")).append(opacityBlack20)
            .append(StringDecoder.decode("GC0N"))
        // Continues from opacityBlack35 through backgroundLight. This statement ends on a value,
        // so the next one starts with the piece for backgroundSuccessPage.
        builder.append(opacityBlack35).append(StringDecoder.decode("GC0n")).append(primaryDefault)
            .append(StringDecoder.decode("GC0q")).append(primaryDark)
            .append(StringDecoder.decode("GC0P")).append(primaryLight)
            .append(StringDecoder.decode("GC0l")).append(default10)
            .append(StringDecoder.decode("GC02")).append(default20)
            .append(StringDecoder.decode("GC04")).append(default80)
            .append(StringDecoder.decode("GC01")).append(default05)
            .append(StringDecoder.decode("GC09")).append(primaryAccent)
            .append(StringDecoder.decode("GC0w")).append(textAccentSuccess)
            .append(StringDecoder.decode("GC0U")).append(textSuccess)
            .append(StringDecoder.decode("GC07")).append(backgroundLight)
        // Appends backgroundSuccessPage through strokeSuccess, then the piece that precedes
        // yellowDark in the final statement.
        builder.append(StringDecoder.decode("GC0x")).append(backgroundSuccessPage)
            .append(StringDecoder.decode("GC0V")).append(systemSuccessDark)
            .append(StringDecoder.decode("GC0c")).append(systemSuccessLight)
            .append(StringDecoder.decode("GC0J")).append(systemWarningDark)
            .append(StringDecoder.decode("GC0A")).append(systemWarningLight)
            .append(StringDecoder.decode("GC0B")).append(systemErrorDark)
            .append(StringDecoder.decode("GC0i")).append(systemErrorLight)
            .append(StringDecoder.decode("GC0k")).append(textLight)
            .append(StringDecoder.decode("GC06")).append(textGray)
            .append(StringDecoder.decode("GC0L")).append(textDark)
            .append(StringDecoder.decode("GC0h")).append(strokeSuccess)
            .append(StringDecoder.decode("GC0W"))
        // yellowDark and yellowLight are Int?, so they go through append(Any?), which writes the
        // text null for an absent value. For example, JSON without yellowLight leaves that
        // property null, and the output ends in null).
        builder.append(yellowDark).append(StringDecoder.decode("GC0e")).append(yellowLight).append(')')
        // The builder is local to this call, so each call builds its text from an empty start and
        // returns a new String.
        return builder.toString()
    }
}
