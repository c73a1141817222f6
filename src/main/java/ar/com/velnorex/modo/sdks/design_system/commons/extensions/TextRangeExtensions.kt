/*
 * Clamps both ends of a TextRange into 0..text.length; for example, (2, 10) on a 5-character text
 * becomes (2, 5), and a reversed range keeps its direction.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.extensions

import androidx.compose.ui.text.TextRange

import kotlin.ranges.coerceIn

fun TextRange.constrainTo(text: String): TextRange {
    val length = text.length
    val newStart = start.coerceIn(0, length)
    val newEnd = end.coerceIn(0, length)
    return TextRange(start = newStart, end = newEnd)
}
