/*
 * Converts between dp and pixels using the display density factor, taken from either the system
 * resources or a given context's metrics.
 */
package com.cynorix.main.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object DimensionUtils {
    fun dpToPx(dp: Int): Float {
        val resources = Resources.getSystem()
        return dp * resources.displayMetrics.density
    }

    fun dpToPx(context: Context, dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    )

    /**
     * toInt truncates toward zero, so 5 px at density 2.0 gives 2.5 dp, which is returned as 2.
     */
    fun pxToDp(px: Int): Int {
        val resources = Resources.getSystem()
        return (px / resources.displayMetrics.density).toInt()
    }
}
