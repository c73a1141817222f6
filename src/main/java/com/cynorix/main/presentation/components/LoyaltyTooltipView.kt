/*
 * A compound view that inflates a tooltip layout of an icon, a verb label and a text label.
 * Callers pass colors as strings and the icon as an image URL.
 */
package com.cynorix.main.presentation.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.cynorix.main.R
import com.cynorix.main.databinding.LoyaltyTooltipViewBinding

class LoyaltyTooltipView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    // Inflating with attach set to true adds the layout's views as children of this
    // ConstraintLayout when it is constructed.
    private var binding =
        LoyaltyTooltipViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setBackground(color: String) {
        // The drawable resource must be set first so that the cast on the next line finds a
        // GradientDrawable to recolor. Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse.
        binding.root.setBackgroundResource(R.drawable.bg_loyalty_tooltip)
        (binding.root.background as GradientDrawable).setColor(
            ColorStateList.valueOf(Color.parseColor(color))
        )
    }

    fun setIcon(iconUrl: String) {
        // Glide loads the image in the background and puts it into the icon view when it is ready.
        Glide.with(context).load(iconUrl).into(binding.icon)
    }

    fun setText(text: String, color: String) {
        binding.text.setText(text)
        binding.text.setTextColor(Color.parseColor(color))
    }

    fun setVerb(verb: String, color: String) {
        binding.verb.setText(verb)
        binding.verb.setTextColor(Color.parseColor(color))
    }
}
