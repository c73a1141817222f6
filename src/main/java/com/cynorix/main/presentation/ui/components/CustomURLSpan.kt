/*
 * A link span that keeps URLSpan's click handling but draws its text bold, with no underline, in a
 * set color that is white by default.
 */
package com.cynorix.main.presentation.ui.components

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.URLSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class CustomURLSpan(url: String, private val linkColor: Int = Color.White.toArgb()) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        // The base call runs first, so the lines below override the link color and underline it
        // applies.
        super.updateDrawState(ds)

        ds.isUnderlineText = false // Remove underline
        ds.color = linkColor // Set the link color
        // The bold face is derived from the paint's current typeface, so the span keeps the
        // surrounding font family.
        ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
    }
}
