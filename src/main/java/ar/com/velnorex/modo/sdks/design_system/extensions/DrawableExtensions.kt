/*
 * Draws a drawable resource id into a new ARGB_8888 bitmap of the given size, stretching it to
 * fill the bounds.
 */
package ar.com.velnorex.modo.sdks.design_system.extensions

import android.content.Context
import android.graphics.Bitmap

import androidx.core.content.ContextCompat

fun Int.toBitmap(context: Context, width: Int, height: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(context, this)
    drawable ?: run {
        // If getDrawable gives null, a 1x1 bitmap is returned and width and height are ignored.
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
