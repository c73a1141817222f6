package com.cynorix.main.presentation.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cynorix.main.databinding.DropletViewBinding
import com.cynorix.main.presentation.base.applyTextStyle

/**
 * A custom droplet view used for displaying a label.
 * The droplet has a colored background and a text label inside.
 * It can be used to display additional information or labels in the UI.
 */
class DropletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DropletViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Sets the background color of the droplet view.
     *
     * @param color The color hex code (e.g., "#FF6B6B").
     */
    fun setBackgroundColor(color: String) {
        // Precondition: the text background must be a GradientDrawable, or this cast throws.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val drawable = binding.text.background as GradientDrawable
        drawable.color = ColorStateList.valueOf(Color.parseColor(color))
    }

    /**
     * Sets the text displayed in the droplet view.
     *
     * @param text The text to be displayed.
     */
    fun setText(text: String) {
        binding.text.text = text
    }

    /**
     * Sets the text color of the droplet view.
     *
     * @param color The color to be applied to the text.
     */
    fun setTextColor(@ColorInt color: Int) {
        binding.text.setTextColor(color)
    }

    fun setTextStyle(
        @ColorInt color: Int,
        font: String,
    ) {
        binding.text.applyTextStyle(color, font)
    }

    /**
     * Sets the height of the droplet view.
     *
     * @param height The height in pixels.
     */
    fun setViewHeight(height: Int) {
        // Sets the inner text view's height, not this container's.
        binding.text.height = height
    }

    fun updateTextBackground(@DrawableRes resourceId: Int) {
        // A drawable that is not a GradientDrawable makes later calls to setBackgroundColor and
        // updateTextBackgroundColor throw.
        binding.text.background = ContextCompat.getDrawable(context, resourceId)
    }

    fun updateTextBackgroundColor(@ColorInt color: Int) {
        // Same precondition as setBackgroundColor. The drawable is colored in place and assigned
        // back to the text view.
        binding.text.background = (binding.text.background as GradientDrawable).apply {
            setColor(color)
        }
    }

    companion object {
        const val HEIGHT_LARGE = 32
        const val HEIGHT_MEDIUM = 28
        const val HEIGHT_SMALL = 23
    }

}
