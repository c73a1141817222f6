/*
 * Draws a button on a rounded-rectangle GradientDrawable whose fill and text colours switch
 * between a normal, a pressed and a disabled set, and gives haptic feedback on each click. The
 * constructor sets the corner radius from XML. setThemeStyle stores the colour sets, and
 * onTouchEvent and setEnabled read them to repaint through setColor. Every colour field is null
 * until setThemeStyle runs, so touches and enable changes do nothing visible before then.
 */
package com.cynorix.main.presentation.components.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatButton

import com.cynorix.main.R
import com.cynorix.main.data.datasource.remote.RemoteErrorLogger
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.utils.DimensionUtils
import com.cynorix.main.utils.FeedbackUtils

import app.strings.StringDecoder

class PrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * All drawing goes through this one drawable, which is changed in place and set again as
     * background.
     */
    private var drawable: GradientDrawable? = null
    /**
     * These colour fields are null until setThemeStyle. A null means that state keeps the colour
     * already drawn.
     */
    private var normalColor: Int? = null
    private var pressedColor: Int? = null
    private var disabledColor: Int? = null
    private var fontNormalColor: Int? = null
    private var fontDisabledColor: Int? = null

    init {

        val errorLogPrefix = StringDecoder.decode("GsIU")

        // Load XML styles
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.PrimaryButton)
        // Recycling in finally releases the TypedArray even if setup throws. The error is only
        // logged.
        try {
            // Apply default background
            initBackgroundDrawable(ta)
        } catch (ex: Exception) {
            Log.e("PrimaryButton", errorLogPrefix + ex.message, ex)
        } finally {
            ta.recycle()
        }
    }

    private fun initBackgroundDrawable(ta: TypedArray) {
        // The radius is in dp, 1 by default, and is turned into pixels before being set on the
        // drawable.
        val radius = ta.getFloat(R.styleable.PrimaryButton_primaryButtonRadius, 1f)
        drawable = GradientDrawable()
        normalColor?.let { drawable?.setColor(it) }
        drawable?.shape = GradientDrawable.RECTANGLE
        drawable?.cornerRadius = DimensionUtils.dpToPx(context, radius.toFloat())
        background = drawable
        invalidate()
    }

    private fun setRadius(radius: Float) {
        drawable?.cornerRadius = DimensionUtils.dpToPx(context, radius)
        background = drawable
        invalidate()
    }

    // Overriding the ability to set different colors when pressed
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While disabled, touches do not repaint, so the disabled fill from setEnabled stays
        // visible.
        if (!isEnabled) return super.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedColor?.let { setColor(it) }
                Rect(left, top, right, bottom)
            }
            MotionEvent.ACTION_UP -> {
                normalColor?.let { setColor(it) }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        // The feedback runs before super.performClick, so it comes ahead of any click listener.
        FeedbackUtils.setHapticFeedbackWhenButtonIsClicked(this)
        return super.performClick()
    }

    // Function to set the normal background color
    fun setColor(color: Int) {
        // This is public but does not update normalColor, so the next ACTION_UP or
        // setEnabled(true) puts back the stored normal fill.
        drawable?.setColor(color)
        background = drawable
        invalidate()
    }

    // Overriding the ability to set different colors when disabled
    override fun setEnabled(enabled: Boolean) {
        // The text and fill are swapped only for fields that setThemeStyle has filled in.
        // Otherwise the current colours remain.
        if (enabled) {
            fontNormalColor?.let { setTextColor(it) }
            normalColor?.let { setColor(it) }
        } else {
            fontDisabledColor?.let { setTextColor(it) }
            disabledColor?.let { setColor(it) }
        }
        super.setEnabled(enabled)
    }

    // Function for dynamic theme change
    fun setThemeStyle(
        background: Int,
        backgroundPressed: Int,
        backgroundDisabled: Int,
        fontColor: Int,
        fontColorDisabled: Int,
        font: String,
        radius: Float,
        allowCaps: Boolean
    ) {
        // The normal fill is painted first and then stored with the other colours, which the touch
        // and enable handlers read later.
        try {
            applyTextStyle(this, fontColor, font)

            // background
            setColor(background)
            normalColor = background
            pressedColor = backgroundPressed
            disabledColor = backgroundDisabled

            // font
            fontNormalColor = fontColor
            fontDisabledColor = fontColorDisabled

            // radius
            setRadius(radius)

            // align center
            gravity = Gravity.CENTER

            // all caps
            isAllCaps = allowCaps

        } catch (ex: Exception) {

            // Failures are sent to the remote logger. Steps after the one that threw are skipped.
            RemoteErrorLogger.logError(
                ex,
                StringBuilder(StringDecoder.decode("GsIA")),
                StringDecoder.decode("GsIB"),
                ex
            )
        }
    }

}
