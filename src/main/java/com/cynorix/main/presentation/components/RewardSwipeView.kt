/*
 * Shows a reward label next to a droplet amount tag and lets callers restyle both with one theme
 * call. The init block fixes the droplet's height and background drawable. The public setters
 * change the text, and setThemeStyle delegates to the private style helpers.
 */
package com.cynorix.main.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.cynorix.main.R
import com.cynorix.main.databinding.RewardSwipeViewBinding
import com.cynorix.main.presentation.base.applyTextStyle

class RewardSwipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public, so callers can also reach the child views directly.
     */
    val binding =
        RewardSwipeViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs after binding is inflated, because the property initializer above it executes first.
     * The tag background set here is later recolored by setDropletBackgroundColor.
     */
    init {
        binding.droplet.setViewHeight(32)
        binding.droplet.updateTextBackground(R.drawable.bg_tag_reward)
    }

    //region PRIVATE METHODS
    private fun setDropletAmountStyle(@ColorInt color: Int, font: String?) {
        binding.droplet.setTextStyle(color, font)
    }

    private fun setDropletBackgroundColor(@ColorInt color: Int) {
        binding.droplet.updateTextBackgroundColor(color)
    }

    private fun setLabelStyle(@ColorInt color: Int, font: String) {
        binding.label.applyTextStyle(color, font)
    }
    //endregion

    //region PUBLIC METHODS
    fun setAmount(amount: String) {
        binding.droplet.setText(amount)
    }

    fun setLabel(label: String) {
        binding.label.text = label
    }

    /**
     * amountFont defaults to null and is passed unchanged to the droplet's setTextStyle, while
     * labelFont must always be given. The label is styled first, then the amount, then the tag
     * background.
     */
    fun setThemeStyle(
        @ColorInt labelColor: Int,
        labelFont: String,
        @ColorInt backgroundColor: Int,
        @ColorInt amountColor: Int,
        amountFont: String? = null,
    ) {

        setLabelStyle(labelColor, labelFont)
        setDropletAmountStyle(amountColor, amountFont)
        setDropletBackgroundColor(backgroundColor)
    }
    //endregion
}
