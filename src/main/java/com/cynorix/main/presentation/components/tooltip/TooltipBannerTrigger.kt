/*
 * A ConstraintLayout banner that inflates its own layout with a title, a one-line description, an
 * image and a right chevron. setImage loads a remote image with Glide, falling back to a bundled
 * scratch drawable on error or when no URI is given. setThemeStyle colors the rounded background,
 * chevron and text, and can tint the fallback drawable. Because that drawable is shared, a tint
 * applied in setThemeStyle also colors the image Glide shows on error.
 */
package com.cynorix.main.presentation.components.tooltip

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cynorix.main.R
import com.cynorix.main.databinding.TooltipBannerTriggerBinding
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.utils.DeviceUtils
import com.cynorix.main.utils.DimensionUtils

class TooltipBannerTrigger @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TooltipBannerTriggerBinding
    /**
     * Mutated copy of the scratch drawable, used both as Glide's error image and as the fallback
     * when no URI is given.
     */
    private var tooltipScratchImg: Drawable? = null

    init {
        init()
    }

    private fun init() {
        binding = TooltipBannerTriggerBinding.inflate(LayoutInflater.from(context), this, true)
        // mutate() keeps the later setTint from changing other users of the same drawable
        // resource.
        tooltipScratchImg =
            ContextCompat.getDrawable(context, R.drawable.ic_scratch_and_win)?.mutate()
    }

    fun setTitle(title: String) {
        binding.titleBannerTrigger.text = title
    }

    fun setSubtitle(description: String) {
        binding.descripcionBannerTrigger.text = description
    }

    fun setImage(imageUri: String?) {

        // Glide's into() returns a non-null target, so previousPicture is null only when imageUri
        // is null.
        val previousPicture = imageUri?.let { uri ->
            Glide.with(context)
                .load(uri)
                .error(tooltipScratchImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.bannerTriggerImg)
        }

        if (previousPicture == null) {
            binding.bannerTriggerImg.setImageDrawable(tooltipScratchImg)
        }
    }

    /**
     * With a non-null drawableColor, the tinted fallback is put into the image view at call time,
     * replacing whatever it showed then.
     */
    fun setThemeStyle(
        backgroundColor: Int,
        fontColorTitle: Int,
        fontTitle : String,
        fontColorDescription: Int,
        fontDescription : String,
        rightChevronColor: Int,
        radius: Float,
        drawableColor: Int? = null
    ) {
        setBackground(backgroundColor, radius)
        setImageDrawableStyle(drawableColor)
        setRightChevronColor(rightChevronColor)
        setTitleTextStyle(fontColorTitle,fontTitle)
        setDescriptionTextStyle(fontColorDescription,fontDescription)
    }

    private fun setBackground(backgroundColor: Int, radius: Float) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        // Radius arrives in dp and is converted to pixels for the GradientDrawable.
        gradientDrawable.cornerRadius = DimensionUtils.dpToPx(context, radius)
        gradientDrawable.setColor(backgroundColor)
        checkScreenDensityAndSetUpHeightIfNeeded()
        binding.bg.background = gradientDrawable
    }

    private fun checkScreenDensityAndSetUpHeightIfNeeded() {
        if (DeviceUtils.isScreenHdpi(context)) {
            val prevParams = binding.bg.layoutParams as LayoutParams
            // A raw pixel height with no dp conversion, applied only when DeviceUtils reports an
            // hdpi screen.
            prevParams.height = 67
            binding.bg.layoutParams = prevParams
        }
    }

    private fun setImageDrawableStyle(drawableColor: Int?) {
        // Without a color, the image view keeps what setImage showed, and the fallback keeps its
        // current tint.
        if(drawableColor != null){
            tooltipScratchImg?.setTint(drawableColor)
            binding.bannerTriggerImg.setImageDrawable(tooltipScratchImg)
        }
    }

    private fun setRightChevronColor(color: Int) {
        binding.rightChevronBannerTriggerImg.setColorFilter(color)
    }

    private fun setTitleTextStyle(color: Int, fontKey: String) {
        binding.titleBannerTrigger.applyTextStyle(color, fontKey)
        binding.titleBannerTrigger.maxLines = 1
        binding.titleBannerTrigger.ellipsize = null
        // The title shrinks from 14sp to 12sp in 1sp steps to fit one line, and ellipsize is
        // cleared so it scales instead of showing an ellipsis.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.titleBannerTrigger, 12, 14, 1, TypedValue.COMPLEX_UNIT_SP
        )
    }

    private fun setDescriptionTextStyle(color: Int, fontKey: String) {
        binding.descripcionBannerTrigger.applyTextStyle(color, fontKey)
        binding.descripcionBannerTrigger.maxLines = 1
        binding.descripcionBannerTrigger.ellipsize = null
        // Same single-line auto-size as the title, one size smaller: from 13sp down to 11sp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.descripcionBannerTrigger, 11, 13, 1, TypedValue.COMPLEX_UNIT_SP
        )
    }
}
