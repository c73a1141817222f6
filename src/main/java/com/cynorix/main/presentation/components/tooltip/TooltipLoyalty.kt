/*
 * Tooltip view whose layout is inflated by the init block, whichever constructor is used. Colors
 * arrive as strings and go through Color.parseColor, which throws IllegalArgumentException for an
 * unparseable value. setBackground replaces the root background with the tooltip drawable resource
 * and recolors it. The cast means that resource must inflate to a GradientDrawable, or a
 * ClassCastException is thrown. setImage loads through Glide and clips the image to its outline.
 */
package com.cynorix.main.presentation.components.tooltip

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.cynorix.main.R
import com.cynorix.main.databinding.TooltipLoyaltyBinding

class TooltipLoyalty : ConstraintLayout {

    private val binding: TooltipLoyaltyBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs after the superclass constructor on every constructor path, which is what allows
     * binding to be a val.
     */
    init {
        binding = TooltipLoyaltyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBackground(color: String) {
        binding.root.setBackgroundResource(R.drawable.bg_tooltip_loyalty)

        val background = binding.root.background
        (background as GradientDrawable).setColor(ColorStateList.valueOf(Color.parseColor(color)))
    }

    fun setImage(imageUrl: String) {
        binding.image.apply {
            Glide.with(this@TooltipLoyalty.context)
                .load(imageUrl)
                .into(this)

            // Clips drawing to the view's outline, so the loaded image follows the shape of the
            // view's background.
            clipToOutline = true
        }
    }

    fun setSubtitle(subtitle: String, color: String) {
        binding.subtitle.apply {
            text = subtitle
            setTextColor(Color.parseColor(color))
        }
    }

    fun setTitle(title: String, color: String) {
        binding.title.apply {
            text = title
            setTextColor(Color.parseColor(color))
        }
    }
}
