package ar.com.velnorex.modo.sdks.transporte.features.presentation.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/**
 * Applies a semi-bold style to the first occurrence of a substring within a full text string.
 * @param fullText The complete text to render.
 * @param substringToBold The specific portion of text that should be bold.
 * @return An AnnotatedString with the specified substring in semi-bold.
 */
internal fun boldSubstring(
    fullText: String,
    substringToBold: String,
): AnnotatedString {
    // indexOf is case-sensitive and matches only the first occurrence. An empty substring yields 0
    // and a zero-length span, so nothing looks bold.
    val startIndex = fullText.indexOf(substringToBold)
    return buildAnnotatedString {
        append(fullText)
        // A missing substring yields -1, and the text is returned unstyled.
        if (startIndex >= 0) {
            addStyle(
                style = SpanStyle(fontWeight = FontWeight.SemiBold),
                start = startIndex,
                end = startIndex + substringToBold.length,
            )
        }
    }
}
