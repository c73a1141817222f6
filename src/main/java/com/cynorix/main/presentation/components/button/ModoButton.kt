/*
 * Draws a button on a rounded-rectangle GradientDrawable whose fill, border and text colours
 * switch between a normal, a pressed and a disabled set. The constructor builds the drawable with
 * the corner radius from XML. setThemeStyle stores the three colour sets in fields and paints the
 * normal ones. onTouchEvent and setEnabled later read those fields to repaint through the private
 * setters. Until setThemeStyle has run, every colour field is null, so touches and enable changes
 * leave the look as it is.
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

import app.strings.StringDecoder

class ModoButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Every setter changes this one drawable and sets it again as background. If init throws
     * before it is assigned, the ?. calls make each setter skip it.
     */
    private var drawable: GradientDrawable? = null
    /**
     * Each colour field stays null until setThemeStyle runs. A null entry means that state keeps
     * whatever colour is already drawn.
     */
    private var normalColor: Int? = null
    private var pressedColor: Int? = null
    private var disabledColor: Int? = null
    private var normalBorderColor: Int? = null
    private var pressedBorderColor: Int? = null
    private var disabledBorderColor: Int? = null
    private var fontNormalColor: Int? = null
    private var fontDisabledColor: Int? = null

    init {

        val errorLogPrefix = StringDecoder.decode("GsIa")

        // Load XML styles
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ModoButton)
        // The TypedArray is recycled in finally, so it is released even when setup throws. A
        // failure is only logged, and the view keeps its default background.
        try {
            // Apply default background
            initBackgroundDrawable(ta)
        } catch (ex: Exception) {
            Log.e("ModoButton", errorLogPrefix + ex.message, ex)
        } finally {
            ta.recycle()
        }
    }

    private fun initBackgroundDrawable(ta: TypedArray) {
        // The radius is read as a plain float in dp, 1 if the attribute is absent, and dpToPx
        // turns it into the pixel value cornerRadius expects.
        val radius = ta.getFloat(R.styleable.ModoButton_radiusCorner, 1f)
        drawable = GradientDrawable()
        normalColor?.let { drawable?.setColor(it) }
        drawable?.shape = GradientDrawable.RECTANGLE
        drawable?.cornerRadius = DimensionUtils.dpToPx(context, radius.toFloat())
        background = drawable
        invalidate()
    }

    /**
     * GradientDrawable.setStroke takes its width in pixels, so the default of 2 is 2 px whatever
     * the screen density.
     */
    private fun setBorderColor(color: Int, width: Int = 2) {
        drawable?.setStroke(width, color)
        background = drawable
        invalidate()
    }

    private fun setColor(color: Int) {
        drawable?.setColor(color)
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
        // A disabled button skips the repaint, so the disabled colours set by setEnabled stay on
        // screen during touches.
        if (!isEnabled) return super.onTouchEvent(event)
        // Only DOWN and UP repaint. DOWN applies the pressed set and UP restores the normal set,
        // and every event still goes on to the superclass.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedColor?.let { setColor(it) }
                pressedBorderColor?.let { setBorderColor(it) }
                Rect(left, top, right, bottom)
            }
            MotionEvent.ACTION_UP -> {
                normalColor?.let { setColor(it) }
                normalBorderColor?.let { setBorderColor(it) }
            }
        }
        return super.onTouchEvent(event)
    }

    // Overriding the ability to set different colors when disabled
    override fun setEnabled(enabled: Boolean) {
        // Each part is applied only if its field is set. For example, with disabledColor set and
        // disabledBorderColor null, disabling changes the fill but keeps the current stroke.
        if (enabled) {
            fontNormalColor?.let { setTextColor(it) }
            normalColor?.let { setColor(it) }
            normalBorderColor?.let { setBorderColor(it) }
        } else {
            fontDisabledColor?.let { setTextColor(it) }
            disabledColor?.let { setColor(it) }
            disabledBorderColor?.let { setBorderColor(it) }
        }
        super.setEnabled(enabled)
    }

    // Function for dynamic theme change
    fun setThemeStyle(
        background: Int,
        backgroundPressed: Int,
        backgroundDisabled: Int,
        borderColor: Int? = null,
        borderPressed: Int? = null,
        borderDisabled: Int? = null,
        fontColor: Int,
        fontColorDisabled: Int,
        font: String,
        radius: Float,
        allowCaps: Boolean
    ) {
        try {

            applyTextStyle(this, fontColor, font  )

            // background
            setColor(background)
            // The fill is painted before the fields are stored. From here on, touch and enable
            // changes swap between these values.
            normalColor = background
            pressedColor = backgroundPressed
            disabledColor = backgroundDisabled

            // border
            normalBorderColor = borderColor
            // Null border arguments are stored as they are, so pressed or disabled touches leave
            // the stroke unchanged. A null borderColor also skips the stroke call below, which
            // keeps any stroke already drawn.
            pressedBorderColor = borderPressed
            disabledBorderColor = borderDisabled

            // font
            fontNormalColor = fontColor
            fontDisabledColor = fontColorDisabled

            // radius
            setRadius(radius)

            // border
            if (borderColor != null) setBorderColor(borderColor, 2)

            // align center
            gravity = Gravity.CENTER

            // all caps
            isAllCaps = allowCaps

        } catch (ex: Exception) {

            // Any exception goes to the remote logger, and the steps after the failing one do not
            // run, so the view can be left partly themed.
            RemoteErrorLogger.logError(
                ex,
                StringBuilder(StringDecoder.decode("GsIp")),
                StringDecoder.decode("GsIN"),
                ex
            )
        }
    }

}
