/*
 * Converts density-independent pixels to pixels with the context's display density, e.g. 8 dp at
 * density 2.0 gives 16.0 px.
 */
package com.lorriria.sdk.nfc.restricted.utils

import android.content.Context
import android.util.TypedValue

object DimensionUtils2 {
    fun dpToPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }
}
