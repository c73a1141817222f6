/*
 * Turns drawable resources into bitmaps, swaps exact pixel colors in a copy of a bitmap, and
 * styles an ImageView with a tint over an oval background. The helpers share no state.
 */
package com.lorriria.sdk.nfc.restricted.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.strings.StringDecoder

/**
 * Loads a drawable resource into a [Bitmap].
 */
fun loadDrawableBitmap(
    context: Context,
    @DrawableRes drawableId: Int,
    width: Int? = null,
    height: Int? = null,
): Bitmap {
    val drawable = ContextCompat.getDrawable(context, drawableId)
    // A missing resource yields a blank 1x1 bitmap rather than null or an exception.
    if (drawable == null) return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    // Omitted sizes fall back to the intrinsic size. A drawable whose intrinsic size is -1 makes
    // createBitmap throw unless both sizes are given.
    val bmp = Bitmap.createBitmap(
        width ?: drawable.intrinsicWidth,
        height ?: drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888,
    )
    val canvas = Canvas(bmp)
    // The bounds match the bitmap, so a 24x24 drawable requested at 48x48 is scaled up to fill it.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bmp
}

/**
 * Replaces pixel colors in [bitmap] using the provided color mappings.
 */
fun recolorBitmap(
    bitmap: Bitmap,
    fromColors: List<Int>,
    toColors: List<Int>,
): Bitmap {
    if (fromColors.size != toColors.size) {
        throw IllegalArgumentException(StringDecoder.decode("GzzGW"))
    }

    // The work happens on a mutable copy, so the input bitmap is never changed. Matching uses
    // exact ARGB equality, and when fromColors holds duplicates, indexOf makes the first entry
    // win.
    val bmpCopy = bitmap.copy(bitmap.config!!, true)
    for (x in 0 until bmpCopy.width) {
        for (y in 0 until bmpCopy.height) {
            val pixelColor = bmpCopy.getPixel(x, y)
            val index = fromColors.indexOf(pixelColor)
            if (index != -1) {
                bmpCopy.setPixel(x, y, toColors[index])
            }
        }
    }
    return bmpCopy
}

/**
 * Applies a tint and an oval background color to this image view.
 */
fun ImageView.tintImageView(
    @ColorInt colorHex: Int,
    @ColorInt backgroundColorHex: Int,
) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        cornerRadii = FloatArray(8) { 0f }
        setColor(backgroundColorHex)
    }
    setColorFilter(colorHex)
}
