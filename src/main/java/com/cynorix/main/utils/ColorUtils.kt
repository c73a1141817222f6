/*
 * Judges a color dark when its weighted RGB brightness falls below the midpoint, ignoring alpha.
 */
package com.cynorix.main.utils

import android.graphics.Color

class ColorUtils {
    companion object {
        fun isDarkColor(color: Int): Boolean {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)

            // The weights sum to 1000, which keeps the result in 0–255; pure red gives
            // 255*299/1000 = 76, below 128, so it counts as dark.
            val brightness = (red * 299 + green * 587 + blue * 114) / 1000

            return brightness < 128
        }
    }
}
