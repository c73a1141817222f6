/*
 * Resolves a text color for a view by reading it from the theme config alone; neither the view nor
 * the field name changes the result.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.widget.TextView
import com.lorriria.sdk.nfc.restricted.data.model.theme.ThemeConfig

object TextColorResolver {

    @JvmStatic
    fun resolveTextColor(text: TextView, fieldName: String, theme: ThemeConfig): Int? {
        return theme.colorsValue.textColor()
    }
}
