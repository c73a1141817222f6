/*
 * Builds a banner from BannerViewBinding with a label, an icon, an image area and a droplet badge,
 * and exposes setters that each change one of those child views directly. Construction paints the
 * droplet with the rewards default color and black text, so callers only need to override what
 * differs. setViewBackground can swap the root background, and setBackgroundSolidColor recolors it
 * only while that background is a GradientDrawable.
 */
package com.cynorix.main.presentation.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.cynorix.main.R
import com.cynorix.main.databinding.BannerViewBinding
import com.cynorix.main.utils.getColor
import com.cynorix.main.utils.toHex

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The droplet takes its background as a color string, so the color resource is turned into
        // a hex string first.
        binding.droplet.setBackgroundColor(resToStringColor(R.color.rewards_default))
        binding.droplet.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    private fun resToStringColor(@ColorRes resId: Int) = resId.getColor(context).toHex()

    /**
     * Does nothing when the root background is not a GradientDrawable, for example after
     * setViewBackground installs another kind of drawable.
     */
    fun setBackgroundSolidColor(color: Int) {
        (binding.root.background as? GradientDrawable)?.setColor(color)
    }

    fun setDropletColor(colorCode: String) {
        binding.droplet.setBackgroundColor(colorCode)
    }

    fun setDropletHidden(hide: Boolean) {
        binding.droplet.visibility = if (hide) GONE else VISIBLE
    }

    fun setDropletText(text: String) {
        binding.droplet.setText(text)
    }

    fun setDropletTextColor(color: Int) {
        binding.droplet.setTextColor(color)
    }

    /**
     * A remote icon replaces the resource icon: the icon view is hidden and the image area's own
     * background cleared so the loaded image shows alone. setResourceIcon does not make the icon
     * visible again.
     */
    fun setIcon(iconUrl: String) {
        binding.icon.visibility = GONE
        binding.imageBackground.background = null
        Glide.with(context).load(iconUrl).into(binding.imageBackground)
    }

    fun setResourceIcon(@DrawableRes iconResId: Int) {
        // mutate() gives this view its own drawable state, so later changes to it do not reach
        // other users of the same resource.
        val newIcon = ContextCompat.getDrawable(context, iconResId)?.mutate()
        binding.icon.setImageDrawable(newIcon)
    }

    fun setText(text: String) {
        binding.label.setText(text)
    }

    fun setTextColor(color: Int) {
        binding.label.setTextColor(color)
    }

    fun setViewBackground(@DrawableRes backgroundResId: Int) {
        binding.root.background = ResourcesCompat.getDrawable(resources, backgroundResId, null)
    }

}
