/*
 * Shows a long-duration toast that uses a custom layout, styled from a ConfigToastStyle with a
 * rounded background, an optional tinted icon and a styled message.
 */
package com.lorriria.sdk.nfc.restricted.presentation.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.utils.DimensionUtils2

internal class ToastView(private val context: Context) {

    /**
     * A null iconRes leaves the layout's icon unchanged, and iconColor 0 means no tint. A null
     * backgroundColor falls back to nfc_primary_black. radius is given in dp.
     */
    data class ConfigToastStyle(
        val textColor: Int,
        val iconColor: Int = 0,
        val backgroundColor: Int? = null,
        @DrawableRes val iconRes: Int? = R.drawable.nfc_ic_toast_check_v2,
        val font: String,
        val radius : Float = 8f
    )

    fun show(message: String, config: ConfigToastStyle) {
        val toastLayout = LayoutInflater.from(context)
            .inflate(R.layout.nfc_layout_toast, null)

        val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(config.backgroundColor ?: context.getColor(R.color.nfc_primary_black))
            // The radius is converted from dp to pixels, so the default of 8 dp scales with screen
            // density.
            cornerRadius = DimensionUtils2.dpToPx(context, config.radius)
        }
        toastLayout.background = background

        toastLayout.findViewById<ImageView>(R.id.toast_icon).apply {
            config.iconRes?.let { setImageResource(it) }
            // Because 0 is the "no tint" value, a fully transparent colour can't be used as a
            // tint.
            if (config.iconColor != 0) {
                setColorFilter(config.iconColor)
            }
        }


        val toastText = toastLayout.findViewById<TextView>(R.id.toast_message)
        toastText.apply {
            applyTextStyle(config.textColor, config.font)
            text = message
        }

        /**
         * The inflated layout replaces the toast's standard view, so it is the only content shown.
         */
        val toast = Toast(context).apply {
            duration = Toast.LENGTH_LONG
            view = toastLayout
        }

        toast.show()
    }


}
