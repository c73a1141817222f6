/*
 * Builds a button view with an icon, a label and a loading spinner. Its look is first set from XML
 * attributes and then replaced by setThemeStyle. setThemeStyle builds three rounded backgrounds
 * (normal, pressed and loading), installs a touch listener that swaps between the first two, and
 * styles the label and icon. Errors in setThemeStyle are logged, not thrown. startLoading and
 * stopLoading switch the container between the loading and normal backgrounds and hide or show the
 * content, so setThemeStyle has to run before either of them.
 */
package com.cynorix.main.presentation.components.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.cynorix.main.R
import com.cynorix.main.data.datasource.remote.RemoteErrorLogger
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.utils.DimensionUtils
import app.strings.StringDecoder

class IconButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var container: View
    private lateinit var loader: ProgressBar
    private lateinit var iconImageView: ImageView
    private lateinit var textView: TextView

    /**
     * These are assigned only in setBackgroundColor, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backgroundColor: GradientDrawable
    private lateinit var backgroundColorLoading: GradientDrawable
    private lateinit var backgroundColorPressed: GradientDrawable

    private fun customBackground(
        borderWidth: Int,
        borderColor: Int,
        backgroundColor: Int,
        radius: Float
    ): GradientDrawable {

        return GradientDrawable().apply {
            setColor(backgroundColor)
            shape = GradientDrawable.RECTANGLE
            // The radius is truncated to whole dp before conversion, so 8.9 becomes 8 dp, while
            // the stroke width is passed through as pixels.
            cornerRadius = DimensionUtils.dpToPx(radius.toInt()).toFloat()
            setStroke(borderWidth, borderColor)
        }
    }

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.icon_button_view, this)

        val styledAttrs: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.IconButtonView)
        try {

            container = findViewById(R.id.icon_button_layout)
            loader = findViewById(R.id.loader)
            iconImageView = findViewById(R.id.icon_image_view)
            textView = findViewById(R.id.text_view)

            val iconButtonColor = styledAttrs.getColor(R.styleable.IconButtonView_colorIconButton, 0)
            val iconButtonIcon = styledAttrs.getResourceId(R.styleable.IconButtonView_android_src, 0)
            textView.text = styledAttrs.getText(R.styleable.IconButtonView_textIconButton)
            textView.textSize = styledAttrs.getFloat(R.styleable.IconButtonView_fontSizeTextIconButton, 0f)

            if (iconButtonIcon != 0) {
                val drawable: Drawable? = AppCompatResources.getDrawable(context, iconButtonIcon)
                iconImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                iconImageView.setImageDrawable(drawable)
                iconImageView.setColorFilter(iconButtonColor)
            }

            // Unlike customBackground, this radius is applied as raw pixels, and this background
            // goes on the whole view rather than on the inner container.
            val radius = styledAttrs.getFloat(R.styleable.IconButtonView_radiusIconButton, 0f)
            val gradientDrawable = GradientDrawable().apply {
                cornerRadius = radius
                val color = styledAttrs.getColor(R.styleable.IconButtonView_colorBackgroundIconButton, 0)
                setColor(color)
            }

            background = gradientDrawable
        }
        finally
        {
            styledAttrs.recycle()
        }
    }

    @Suppress("TouchableAndroidInteraction")
    private fun setBackgroundColor(
        backgroundColor: Int,
        backgroundColorPressed: Int,
        backgroundColorLoading: Int,
        borderColor: Int,
        borderWidth: Int,
        radius: Float
    ) {
        this.backgroundColor = customBackground(borderWidth, borderColor, backgroundColor, radius)
        this.backgroundColorPressed =
            customBackground(borderWidth, borderColor, backgroundColorPressed, radius)
        this.backgroundColorLoading =
            customBackground(borderWidth, borderColor, backgroundColorLoading, radius)
        container.background = this.backgroundColor

        // While the spinner is visible, the listener leaves the loading background alone. It
        // always returns false, so the touch is not consumed and normal click handling still runs.
        setOnTouchListener { _, motionEvent ->
            if (loader.visibility == View.VISIBLE)
            {
                return@setOnTouchListener false
            }

            // Any action other than a release shows the pressed background
            when (motionEvent.action) {
                MotionEvent.ACTION_UP -> container.background = this.backgroundColor
                else -> container.background = this.backgroundColorPressed
            }
            false
        }
    }

    /**
     * The body is a single try expression. If any step throws, the steps before it stay applied,
     * and the error goes to RemoteErrorLogger instead of the caller.
     */
    fun setThemeStyle(
        backgroundColor: Int,
        backgroundColorPressed: Int,
        backgroundColorLoading: Int,
        borderColor: Int,
        borderWidth: Int = 2,
        fontColor: Int,
        font: String,
        radius: Float,
        allowCaps: Boolean,
        icon: Int,
        iconTintColor: Int? = null,
    ) = try {

        setBackgroundColor(
            backgroundColor = backgroundColor,
            backgroundColorPressed = backgroundColorPressed,
            backgroundColorLoading = backgroundColorLoading,
            borderColor = borderColor,
            borderWidth = borderWidth,
            radius = radius
        )
        applyTextStyle(textView, fontColor, font, 16f)
        textView.isAllCaps = allowCaps

        val iconDrawable: Drawable? = AppCompatResources.getDrawable(context, icon)
        iconImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        iconImageView.setImageDrawable(iconDrawable)
        // An explicit tint takes priority; otherwise the icon takes the label's font color so the
        // two match.
        if (iconTintColor != null) {
            iconImageView.setColorFilter(iconTintColor)
        } else {
            iconImageView.setColorFilter(fontColor)
        }

    } catch (exception: Exception) {
        RemoteErrorLogger.logError(
            exception = exception,
            message = StringBuilder(StringDecoder.decode("GsIs")),
            title = StringDecoder.decode("GsId"),
            cause = exception
        )
    }

    /**
     * Returns true whether or not a click listener handled the call.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }


    fun setLoaderColor(loaderColor: Int)
    {
        // SRC_ATOP tints only the spinner's opaque pixels. If the progress bar has no
        // indeterminate drawable, nothing changes.
        loader.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                loaderColor, BlendModeCompat.SRC_ATOP
            )
    }

    fun setText(text: String) {
        // Blank input, such as an empty or all-space string, leaves the current label unchanged.
        if (text.isNotBlank())
            textView.text = text
    }

    fun startLoading() {
        loader.visibility = VISIBLE
        container.background = this.backgroundColorLoading
        // INVISIBLE keeps the space of the icon and label, so the button does not resize while it
        // is loading.
        iconImageView.visibility = INVISIBLE
        textView.visibility = INVISIBLE
    }

    fun stopLoading() {
        // Hiding the spinner with GONE also re-enables the pressed-state switching in the touch
        // listener, which checks the loader's visibility.
        loader.visibility = GONE
        container.background = this.backgroundColor
        iconImageView.visibility = VISIBLE
        textView.visibility = VISIBLE
    }
}
