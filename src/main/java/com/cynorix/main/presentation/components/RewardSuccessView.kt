/*
 * Wraps an inflated reward banner and call-to-action button in a ConstraintLayout and exposes
 * setters that pass text, colors, icons, visibility and click handling on to those two child
 * views. Callers can use the setters in any order. Each one only changes the bound children, so a
 * later call overrides an earlier one on the same property.
 */
package com.cynorix.main.presentation.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.cynorix.main.databinding.RewardSuccessViewBinding

class RewardSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view as soon
     * as it is constructed.
     */
    private var binding =
        RewardSuccessViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setBannerBackground(@DrawableRes backgroundResId: Int) {
        binding.banner.setViewBackground(backgroundResId)
    }

    fun setBannerBackgroundSolidColor(@ColorInt color: Int) {
        binding.banner.setBackgroundSolidColor(color)
    }

    fun setBannerText(text: String, @ColorInt color: Int) {
        binding.banner.setText(text)
        binding.banner.setTextColor(color)
    }

    /**
     * A true argument makes the button gone through isVisible, so it stops taking layout space.
     */
    fun setCtaHidden(hide: Boolean) {
        binding.cta.isVisible = hide.not()
    }

    /**
     * The same callback is wired to both the banner and the button, so tapping either one runs it.
     * Calling this again replaces both listeners.
     */
    fun setCtaOnClickListener(onClickListener: () -> Unit) {
        binding.banner.setOnClickListener { onClickListener() }
        binding.cta.setOnClickListener { onClickListener() }
    }

    /**
     * The text and the background tint take the same color, with the tint wrapped in a
     * single-state ColorStateList.
     */
    fun setCtaTextColor(@ColorInt color: Int) {
        binding.cta.setTextColor(color)
        val colorStateList = ColorStateList.valueOf(color)
        ViewCompat.setBackgroundTintList(binding.cta, colorStateList)
    }

    fun setDropletHidden(hide: Boolean) {
        binding.banner.setDropletHidden(hide)
    }

    fun setDropletIcon(@DrawableRes icon: Int) {
        binding.banner.setResourceIcon(icon)
    }

    fun setDropletText(text: String) {
        binding.banner.setDropletText(text)
    }

    fun setDropletTextColor(@ColorInt color: Int) {
        binding.banner.setDropletTextColor(color)
    }

    /**
     * Writes the same banner text as setBannerText but leaves the text color alone, so whichever
     * of the two runs last wins.
     */
    fun setLabel(label: String) {
        binding.banner.setText(label)
    }
}
