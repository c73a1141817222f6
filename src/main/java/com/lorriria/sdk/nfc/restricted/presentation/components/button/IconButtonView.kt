/*
 * Implements a compound button as a ConstraintLayout. It inflates a layout holding a container, a
 * progress loader, an icon and a label, then fills them from XML attributes when the view is
 * constructed. Callers then call setBackgroundColor, which builds three bordered rounded
 * backgrounds and installs a touch listener that swaps the container background between normal and
 * pressed. startLoading and stopLoading switch between the loader and the content and read those
 * same backgrounds, so setBackgroundColor must run first. setTextProperties, setText and
 * setLoaderColor restyle the parts after construction.
 */
package com.lorriria.sdk.nfc.restricted.presentation.components.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.utils.DimensionUtils2

class IconButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var loader: ProgressBar
    private lateinit var iconImageView: ImageView
    private lateinit var textView: TextView
    private lateinit var container: View
    /**
     * The three background fields are lateinit and are only assigned in setBackgroundColor, so
     * reading them earlier throws.
     */
    private lateinit var backgroundColor: GradientDrawable
    private lateinit var backgroundColorPressed: GradientDrawable
    private lateinit var backgroundColorLoading: GradientDrawable

    /**
     * Builds a filled rectangle with a stroke. The radius is in dp and is converted to pixels
     * here, while borderWidth goes to setStroke unchanged as pixels.
     */
    private fun customBackground(borderWidth: Int, borderColor: Int, backgroundColor: Int, radius: Float): GradientDrawable {
        return GradientDrawable().apply {
            setColor(backgroundColor)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = DimensionUtils2.dpToPx(context, radius)
            setStroke(borderWidth, borderColor)
        }
    }

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Inflating attaches the layout's children to this view, so it must happen before the
        // findViewById lookups below.
        inflate(context, R.layout.nfc_icon_button_view, this)
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.NfcIconButtonView)

        try {
            container = findViewById(R.id.icon_button_layout)
            loader = findViewById(R.id.loader)
            iconImageView = findViewById(R.id.icon_image_view)
            textView = findViewById(R.id.text_view_pay)
            // Absent attributes default to 0. An icon id of 0 skips the icon block, and a colour
            // of 0 is fully transparent.
            val colorIcon = attributeArray.getColor(R.styleable.NfcIconButtonView_colorIconButton, 0)
            val iconId = attributeArray.getResourceId(R.styleable.NfcIconButtonView_android_src, 0)
            // getText returns null when the attribute is absent, which leaves the label empty.
            val textId = attributeArray.getText(R.styleable.NfcIconButtonView_textIconButton)
            textView.text = textId

            if (iconId != 0) {
                val icon: Drawable? = AppCompatResources.getDrawable(context, iconId)
                iconImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                iconImageView.setImageDrawable(icon)
                iconImageView.setColorFilter(colorIcon)
            }

            val drawable = GradientDrawable()
            // The radius is used exactly as read from XML, with no dp conversion.
            drawable.cornerRadius = attributeArray.getFloat(R.styleable.NfcIconButtonView_radiusIconButton, 0f)
            drawable.setColor(attributeArray.getColor(R.styleable.NfcIconButtonView_colorBackgroundIconButton, 0))
            // This drawable is the root view's background; setBackgroundColor later sets
            // backgrounds on the inner container instead.
            background = drawable
        } finally {
            // Recycling in finally returns the typed array even if a lookup above throws.
            attributeArray.recycle()
        }
    }

    /**
     * The superclass call runs the click listener, and the method then reports the click as
     * handled whatever that call returned.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    fun setBackgroundColor(
        backgroundColor: Int,
        backgroundColorPressed: Int,
        backgroundColorLoading: Int,
        borderColor: Int,
        borderWidth: Int,
        radius: Float
    ){
        this.backgroundColor = customBackground(borderWidth, borderColor, backgroundColor, radius)
        this.backgroundColorPressed = customBackground(borderWidth, borderColor, backgroundColorPressed, radius)
        this.backgroundColorLoading = customBackground(borderWidth, borderColor, backgroundColorLoading, radius)
        container.background = this.backgroundColor
        // Every branch returns false, so touches still reach normal click handling. While the
        // loader is visible the background is left unchanged. Any action other than ACTION_UP,
        // including move and cancel, shows the pressed background.
        this.setOnTouchListener { _, event ->
            if(loader.visibility == View.VISIBLE) return@setOnTouchListener false
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    container.background = this.backgroundColor
                    return@setOnTouchListener false
                }else -> {
                    container.background = this.backgroundColorPressed
                    return@setOnTouchListener false
                }
            }
        }
    }

    fun setLoaderColor(loaderColor: Int) {
        // If indeterminateDrawable is null, no tint is applied. SRC_ATOP tints only the drawable's
        // opaque pixels.
        val progressBarDrawable = loader.indeterminateDrawable
        progressBarDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(loaderColor, BlendModeCompat.SRC_ATOP)
    }

    fun setText(text: String) {
        // Blank or whitespace-only text is ignored, so the current label stays.
        if(text.isNotBlank())
            textView.text = text
    }

    fun setTextProperties(
        @DrawableRes icon: Int,
        @ColorInt iconColor: Int,
        fontSize: Float? = null,
        fontFamily: String,
        @ColorInt fontColor: Int
    ) {
        // The icon must be a drawable resource id. fontSize may be null and is passed through to
        // applyTextStyle as is.
        val drawable = AppCompatResources.getDrawable(context, icon)
        textView.applyTextStyle(fontColor, fontFamily, fontSize)
        iconImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        iconImageView.setImageDrawable(drawable)
        iconImageView.setColorFilter(iconColor)
    }

    fun startLoading() {
        loader.visibility = View.VISIBLE
        // Reads the lateinit loading background, so setBackgroundColor must have been called
        // first.
        container.background = backgroundColorLoading
        // INVISIBLE rather than GONE keeps the space of the icon and label, so the button keeps
        // its size while the loader shows.
        iconImageView.visibility = View.INVISIBLE
        textView.visibility = View.INVISIBLE
    }

    fun stopLoading() {
        loader.visibility = View.GONE
        // Restores the normal background built by setBackgroundColor; the loader becomes GONE.
        container.background = backgroundColor
        iconImageView.visibility = View.VISIBLE
        textView.visibility = View.VISIBLE
    }
}
