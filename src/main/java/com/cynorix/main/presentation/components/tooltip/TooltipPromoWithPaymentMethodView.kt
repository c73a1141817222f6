/*
 * Inflates a single-line tooltip layout into this view and exposes setters for its title text and
 * visual theme. The binding is assigned during construction, so every setter can be called as soon
 * as the view exists. setThemeStyle applies its steps in order: background tint, title style,
 * optional left image, then optional right Lottie animation. Tinting the background also forces a
 * fixed background height on hdpi screens.
 */
package com.cynorix.main.presentation.components.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cynorix.main.databinding.TooltipSingleLineBinding
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.utils.DeviceUtils

internal class TooltipPromoWithPaymentMethodView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TooltipSingleLineBinding

    init {
        init()
    }

    private fun checkScreenDensityAndSetUpHeightIfNeeded() {
        if (DeviceUtils.isScreenHdpi(context)) {
            val bg = binding.bg
            // The cast assumes bg is a direct child of a ConstraintLayout and throws
            // ClassCastException otherwise.
            val params = bg.layoutParams as ConstraintLayout.LayoutParams
            // Fixed tooltip height on hdpi screens
            params.height = 67
            // Reassigning layoutParams requests a new layout, so the changed height takes effect.
            bg.layoutParams = params
        }
    }

    private fun init() {
        binding = TooltipSingleLineBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setBackground(color: Int) {
        // Tints the existing background drawable instead of replacing it, so the shape defined in
        // the layout is kept.
        binding.bg.background.setTint(color)
        checkScreenDensityAndSetUpHeightIfNeeded()
    }

    private fun setLeftImage(drawable: Int?) {
        drawable?.let {
            // mutate gives this view its own drawable state, so later tinting does not spread to
            // other users of the same resource; a null id leaves the current image unchanged.
            binding.tooltipLeftImg.setImageDrawable(ContextCompat.getDrawable(context, it)?.mutate())
        }
    }

    private fun setRightAnimation(animation: Int?) {
        // A null id keeps whatever animation the layout already set.
        animation?.let { binding.tooltipRightImgLottie.setAnimation(it) }
    }

    private fun setTextStyle(color: Int) {
        binding.titleTooltip.applyTextStyle(color)
    }

    internal fun setText(text: String) {
        binding.titleTooltip.text = text
    }

    internal fun setThemeStyle(backgroundColor: Int, fontColorTitle: Int, leftImage: Int?, rightAnimation: Int?) {
        setBackground(backgroundColor)
        setTextStyle(fontColorTitle)
        setLeftImage(leftImage)
        setRightAnimation(rightAnimation)
    }

}
