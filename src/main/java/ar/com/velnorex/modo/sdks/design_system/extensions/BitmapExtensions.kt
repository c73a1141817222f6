/*
 * Helpers for comparing and recoloring bitmaps: isColorClose compares two packed ARGB ints channel
 * by channel, and replaceColorsAsync moves the BitmapColorReplacer work onto a background
 * dispatcher so a coroutine caller is not blocked.
 */
package ar.com.velnorex.modo.sdks.design_system.extensions

import android.graphics.Bitmap

import ar.com.velnorex.modo.sdks.design_system.bitmap.BitmapColorReplacer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.math.abs

// Each ARGB channel may differ by at most the tolerance
fun isColorClose(color1: Int, color2: Int, tolerance: Int): Boolean {
    val r1 = android.graphics.Color.red(color1)
    val g1 = android.graphics.Color.green(color1)
    val b1 = android.graphics.Color.blue(color1)
    val a1 = android.graphics.Color.alpha(color1)

    val r2 = android.graphics.Color.red(color2)
    val g2 = android.graphics.Color.green(color2)
    val b2 = android.graphics.Color.blue(color2)
    val a2 = android.graphics.Color.alpha(color2)

    // Example with tolerance 8: 0xFF102030 and 0xFF182830 differ by 8 in red and green and by 0 in
    // blue and alpha, so they count as close; a tolerance of 0 demands an exact match.
    return (abs(r1 - r2) <= tolerance && abs(g1 - g2) <= tolerance && abs(b1 - b2) <= tolerance && abs(
        a1 - a2
    ) <= tolerance)
}

/**
 * The pixel work runs on Dispatchers.Default, off the caller's thread; BitmapColorReplacer's
 * result is the returned Bitmap.
 */
suspend fun Bitmap.replaceColorsAsync(
    themeProvider: ThemeProvider,
    colorTranslations: Map<String, String>,
    tolerance: Int? = null,
): Bitmap = withContext(Dispatchers.Default) {
    BitmapColorReplacer(
        this@replaceColorsAsync, themeProvider, colorTranslations, tolerance
    ).replace()
}
