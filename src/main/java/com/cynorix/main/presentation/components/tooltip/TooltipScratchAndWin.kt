/*
 * Inflates a scratch-and-win tooltip layout into this view, with a title, a description, a leading
 * image and a right chevron. The binding is assigned during construction, so every setter works as
 * soon as the view exists. setThemeStyle replaces the background with a rounded rectangle and
 * colours the image, chevron and both texts. The leading image can come from a tinted local
 * drawable or from a URI loaded through Coil, and both paths write to the same ImageView.
 */
package com.cynorix.main.presentation.components.tooltip

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.cynorix.main.R
import com.cynorix.main.databinding.TooltipScratchAndWinBinding
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.utils.DeviceUtils
import com.cynorix.main.utils.DimensionUtils

internal class TooltipScratchAndWin @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TooltipScratchAndWinBinding

    init {
        init()
    }

    private fun checkScreenDensityAndSetUpHeightIfNeeded() {
        if (DeviceUtils.isScreenHdpi(context)) {
            val bg = binding.bg
            val params = bg.layoutParams as ConstraintLayout.LayoutParams
            // Fixed tooltip height on hdpi screens
            params.height = 67
            bg.layoutParams = params
        }
    }

    private fun init() {
        binding = TooltipScratchAndWinBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setBackground(color: Int, radius: Float) {
        // A new GradientDrawable replaces any background from the layout, so the corners follow
        // the radius argument after conversion by DimensionUtils.dpToPx.
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = DimensionUtils.dpToPx(context, radius)
        drawable.setColor(color)
        // This runs on every setThemeStyle call, and on hdpi screens the background is pinned to
        // 67 each time.
        checkScreenDensityAndSetUpHeightIfNeeded()
        binding.bg.background = drawable
    }

    private fun setTitleTextStyle(fontColor: Int, fontFamily: String) {
        binding.titleScratchAndWin.applyTextStyle(fontColor, fontFamily)
    }

    private fun setDescriptionTextStyle(fontColor: Int, fontFamily: String) {
        binding.descripcionScratchAndWin.applyTextStyle(fontColor, fontFamily)
    }

    private fun setImageDrawableStyle(color: Int?) {
        // A null colour leaves the image untouched, so an image already loaded through setImage
        // survives a theme change.
        color?.let {
            val drawable =
                ContextCompat.getDrawable(context, R.drawable.ic_scratch_and_win)?.mutate()
            drawable?.setTint(it)
            binding.scratchAndWinImg.setImageDrawable(drawable)
        }
    }

    private fun setRightChevronColor(color: Int) {
        // The single-argument setColorFilter uses SRC_ATOP, which recolours the chevron's opaque
        // pixels.
        binding.rightChevronScratchAndWinImg.setColorFilter(color)
    }

    fun setImage(imageUri: String) {
        val imageView = binding.scratchAndWinImg

        // Coil's enqueue loads asynchronously, so a request started before setThemeStyle can
        // finish later and overwrite a tinted drawable in the same view. The returned Disposable
        // is ignored, so the request is never cancelled here.
        with(imageView) {
            val coilLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context).data(imageUri).target(imageView).build()
            coilLoader.enqueue(request)
        }
    }

    fun setSubtitle(description: String) {
        binding.descripcionScratchAndWin.text = description
    }

    /**
     * drawableColor defaults to null, so the theme can be applied without replacing the current
     * image.
     */
    fun setThemeStyle(
        backgroundColor: Int,
        fontColorTitle: Int,
        fontTitle: String,
        fontColorDescription: Int,
        fontDescription: String,
        rightChevronColor: Int,
        radius: Float,
        drawableColor: Int? = null
    ) {
        setBackground(backgroundColor, radius)
        setImageDrawableStyle(drawableColor)
        setRightChevronColor(rightChevronColor)
        setTitleTextStyle(fontColorTitle, fontTitle)
        setDescriptionTextStyle(fontColorDescription, fontDescription)
    }

    fun setTitle(title: String) {
        binding.titleScratchAndWin.text = title
    }

}
