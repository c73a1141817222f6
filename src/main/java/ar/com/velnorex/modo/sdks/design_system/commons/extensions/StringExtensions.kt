/*
 * String helpers for color parsing, digit filtering, byte streams, truncation and screen-reader
 * text. parseAmountToContentDescription substitutes one substring, parses the result as a
 * BigDecimal and rounds it to two places. It then formats the amount with dot grouping and comma
 * decimals and appends optional decimals and a currency word chosen from the currency or locale
 * argument. parseARGB reorders a nine-character color before passing it to parseColor.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.extensions

import androidx.compose.ui.graphics.Color

import app.strings.StringDecoder

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun String.isSvgUrl(): Boolean = this.contains(StringDecoder.decode("GtQ8"), ignoreCase = false)

fun String.parseColor(): Color {
    // The platform parser throws IllegalArgumentException for unrecognized formats; the packed
    // ARGB int becomes a Compose Color.
    return Color(android.graphics.Color.parseColor(this))
}

fun String.filterDigits(): String {
    // Keeps any character that Char.isDigit accepts, not only ASCII 0-9.
    return this.filter { it.isDigit() }
}

fun String.parseAmountToContentDescription(
    locale: String = StringDecoder.decode("GtQ7"),
    currency: String = StringDecoder.decode("GtQx"),
    decimals: String?,
): String {
    // In each pair the currency check precedes the locale check; when nothing matches,
    // currencyText takes the same decoded value as noAmount.
    val currencyText = when {
        currency == StringDecoder.decode("GtQX") -> StringDecoder.decode("GtQn")
        locale == StringDecoder.decode("GtQO") -> StringDecoder.decode("GtQn")
        currency == "u\$s" -> StringDecoder.decode("GtQN")
        locale == StringDecoder.decode("GtQp") -> StringDecoder.decode("GtQN")
        else -> StringDecoder.decode("GtQ3")
    }
    val noAmount = StringDecoder.decode("GtQ3")
    // Input that BigDecimal cannot parse returns noAmount instead of throwing.
    val normalizedInput = replace(StringDecoder.decode("GtQq"), StringDecoder.decode("GtQP")).toBigDecimalOrNull()
        ?: return noAmount
    // HALF_UP rounds 12.345 to 12.35 and 12.344 to 12.34.
    val roundedAmount = normalizedInput.setScale(2, RoundingMode.HALF_UP)
    // The separators are set explicitly, so the output uses '.' for thousands and ',' for
    // decimals.
    val symbols = DecimalFormatSymbols(Locale(StringDecoder.decode("GtQl"), StringDecoder.decode("GtQ2"))).apply {
        groupingSeparator = '.'
        decimalSeparator = ','
    }
    val formatted = DecimalFormat(StringDecoder.decode("GtQ4"), symbols).format(roundedAmount)
    return buildString {
        append(StringDecoder.decode("GtQ1") + formatted)
        // decimals is appended between decoded markers only when it is non-null and non-empty; it
        // is never merged into the formatted number.
        if (!decimals.isNullOrEmpty()) append(StringDecoder.decode("GtQ9") + decimals + StringDecoder.decode("GtQw"))
        // The currency suffix is skipped only when currencyText is empty.
        if (currencyText.isNotEmpty())
            append(StringDecoder.decode("GtQU") + currencyText)
    }
}

fun String.createInputString(): InputStream {
    // Encodes as UTF-8 regardless of the platform's default charset.
    return ByteArrayInputStream(this.toByteArray(charset = StandardCharsets.UTF_8))
}

fun String.takeLastLimited(limit: Int): String {
    // With limit 3, "abcdef" becomes "def"; shorter strings are returned unchanged, and a negative
    // limit makes takeLast throw.
    return if (this.length > limit) {
        this.takeLast(limit)
    } else {
        this
    }
}

fun String.parsePhoneNumberForTalkback(): String {
    // Splits the string into pairs, so "1122334" becomes 11, 22, 33 and 4 joined by the decoded
    // separator; an odd final character stands alone.
    val separated = this.chunked(size = 2).joinToString(
        separator = StringDecoder.decode("GtQJ")
    )
    return separated
}

fun String.parseARGB(): Color {
    // Moves the trailing two opacity characters in front of the color value
    val argbColor = if (this.length == OPACITY_LENGTH) {
        val opacity = substring(length - 2, length)
        val color = substring(1, length - 2)
        StringDecoder.decode("GtQQ") + opacity + color
    } else {
        this
    }
    return argbColor.parseColor()
}

private const val OPACITY_LENGTH = 9
