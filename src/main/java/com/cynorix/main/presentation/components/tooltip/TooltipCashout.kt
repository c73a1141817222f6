/*
 * Custom tooltip view that inflates its layout into itself when constructed, then lets callers
 * fill in the title, subtitle and image and apply a theme. The image comes from one of two
 * sources. It is either a drawable resource id, or a URI loaded through Glide that falls back to a
 * bundled drawable. setThemeStyle builds the rounded background, styles the title and description
 * text, and tints the chevron. Every setter works through binding, which the constructor chain
 * fills before any setter can be called.
 */
package com.cynorix.main.presentation.components.tooltip

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cynorix.main.R
import com.cynorix.main.databinding.TooltipCashoutBinding
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.utils.DeviceUtils
import com.cynorix.main.utils.DimensionUtils

class TooltipCashout : ConstraintLayout {

    /**
     * Assigned by init, which only the three-argument constructor calls. The shorter constructors
     * delegate to it, so every construction path inflates the layout.
     */
    private lateinit var binding: TooltipCashoutBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun checkScreenDensityAndSetUpHeightIfNeeded() {
        // On hdpi screens the bg view is forced to a fixed height; on other densities the height
        // from the layout is kept.
        if (DeviceUtils.isScreenHdpi(context)) {
            binding.bg.apply {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // LayoutParams height is in raw pixels and is not converted from dp here.
                    height = 67
                }
            }
        }
    }

    /**
     * radius is taken in dp and converted to pixels for the corner radius. A new drawable is built
     * on every call and replaces any earlier background.
     */
    private fun setBackground(backgroundColor: Int, radius : Float) {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DimensionUtils.dpToPx(context, radius)
            setColor(backgroundColor)
        }
        // The hdpi height check rides on background setup, so it only happens when setThemeStyle
        // is called.
        checkScreenDensityAndSetUpHeightIfNeeded()
        binding.bg.background = drawable
    }

    private fun setDescriptionTextStyle(fontColorDescription: Int, fontDescription: String) {
        binding.descriptionTootltip.applyTextStyle(fontColorDescription, fontDescription)
    }

    private fun setRightChevronColor(color: Int) {
        binding.rightChevronImg.setColorFilter(color)
    }

    private fun setTitleTextStyle(fontColorTitle: Int, fontTitle: String) {
        binding.titleTooltip.applyTextStyle(fontColorTitle, fontTitle)
    }

    internal fun setImageDrawableId(drawableId: Int) {
        binding.tooltipImg.setImageDrawable(ContextCompat.getDrawable(context, drawableId))
    }

    internal fun setImageUri(imageUri: String?) {
        // mutate() gives this view its own drawable state, so changes to it do not affect other
        // users of the same resource.
        val defaultDrawable = ContextCompat.getDrawable(context, R.drawable.ic_scratch_and_win)?.mutate()
        // A null URI shows the default drawable directly. Otherwise Glide loads the URI
        // asynchronously and shows the default if the load fails.
        if (imageUri != null) {
            Glide.with(context)
                .load(imageUri)
                .error(defaultDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.tooltipImg)
        } else {
            binding.tooltipImg.setImageDrawable(defaultDrawable)
        }
    }

    internal fun setSubtitle(description: String) {
        binding.descriptionTootltip.text = description
    }

    /**
     * Applies background, title style, description style and chevron tint, in that order.
     */
    internal fun setThemeStyle(backgroundColor: Int, fontColorTitle: Int, fontTitle : String, fontColorDescription: Int, fontDescription : String, rightChevronColor : Int, radius: Float) {
        setBackground(backgroundColor, radius)
        setTitleTextStyle(fontColorTitle, fontTitle)
        setDescriptionTextStyle(fontColorDescription, fontDescription)
        setRightChevronColor(rightChevronColor)
    }

    internal fun setTitle(title: String) {
        binding.titleTooltip.text = title
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout to this view, so its children become this
        // view's children.
        binding = TooltipCashoutBinding.inflate(inflater, this, true)
    }
}
