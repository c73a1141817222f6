/*
 * Implements an AppCompatButton that draws its own rounded GradientDrawable and recolours it for
 * the normal, pressed and disabled states. The constructor reads a corner radius from XML and
 * creates the drawable. setThemeStyle then stores the state colours and applies the font, radius
 * and border. onTouchEvent and setEnabled read the stored colours and push them into that same
 * drawable through setColor and setBorderColor; any colour still null is simply not applied.
 */
package com.lorriria.sdk.nfc.restricted.presentation.components.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton

import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.utils.DimensionUtils2

import app.strings.StringDecoder

internal class ModoButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * One drawable is mutated in place for every state change and reassigned as the background.
     * While it is null, the helpers below change nothing.
     */
    private var drawable: GradientDrawable? = null

    /**
     * Null means the state has no colour to apply; setThemeStyle sets all of these.
     */
    private var normalColor: Int? = null
    private var fontNormalColor: Int? = null
    private var fontDisabledColor: Int? = null
    private var pressedColor: Int? = null
    private var disabledColor: Int? = null

    private var normalBorderColor: Int? = null
    private var pressedBorderColor: Int? = null
    private var disabledBorderColor: Int? = null

    private fun initBackgroundDrawable(ta: TypedArray) {
        // Defaults to 1 when the attribute is absent. The value is tripled and used as pixels, for
        // example 4 gives 12px. A later setRadius call replaces it with a dp-converted value.
        val radius = ta.getFloat(R.styleable.NfcModoButton_radiusCorner, 1f)
        drawable = GradientDrawable().apply {
            // The fields are declared before the init block, so normalColor is still null at this
            // point and no fill is set here.
            normalColor?.let { setColor(it) }
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius * 3
        }
        this.background = drawable
        invalidate()
    }

    /**
     * The default width of 2 is in pixels and goes to setStroke unchanged.
     */
    private fun setBorderColor(color: Int, width: Int = 2) {
        drawable?.setStroke(width, color)
        this.background = drawable
        invalidate()
    }

    private fun setColor(color: Int) {
        drawable?.setColor(color)
        this.background = drawable
        invalidate()
    }

    private fun setRadius(radius: Float) {
        drawable?.cornerRadius = DimensionUtils2.dpToPx(context, radius)
        this.background = drawable
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A disabled button skips recolouring but still passes the event to the superclass.
        if (isEnabled) when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedColor?.let { setColor(it) }
                pressedBorderColor?.let { setBorderColor(it) }
                val rect = Rect(left, top, right, bottom)
            }
            // Only ACTION_UP restores the normal colours; cancel and other actions fall into the
            // empty branch.
            MotionEvent.ACTION_UP -> {
                normalColor?.let { setColor(it) }
                normalBorderColor?.let { setBorderColor(it) }
            }
            else -> { }
        }
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
       // Applies the stored text, fill and border colours for the new state before the superclass
       // records it.
       when(enabled){
           true -> {
               fontNormalColor?.let { setTextColor(it) }
               normalColor?.let { setColor(it) }
               normalBorderColor?.let { setBorderColor(it) }
           }
           false -> {
               fontDisabledColor?.let { setTextColor(it) }
               disabledColor?.let { setColor(it) }
               disabledBorderColor?.let { setBorderColor(it) }
           }
       }
        super.setEnabled(enabled)
    }

    fun setThemeStyle(
        @ColorInt background: Int,
        @ColorInt backgroundPressed: Int,
        @ColorInt backgroundDisabled: Int,
        @ColorInt borderColor: Int? = null,
        @ColorInt borderPressed: Int? = null,
        @ColorInt borderDisabled: Int? = null,
        @ColorInt fontColor: Int,
        @ColorInt fontColorDisabled: Int,
        font: String,
        radius: Float,
        allowCaps: Boolean
    ) {
        // Stores the state colours and applies radius, gravity and caps. A null borderColor adds
        // no stroke. If any step throws, the steps after it are skipped and the exception is
        // logged.
        try {
            applyTextStyle(fontColor, font)
            setColor(background)
            normalColor = background
            pressedColor = backgroundPressed
            disabledColor = backgroundDisabled
            normalBorderColor = borderColor
            pressedBorderColor = borderPressed
            disabledBorderColor = borderDisabled
            fontNormalColor = fontColor
            fontDisabledColor = fontColorDisabled
            setRadius(radius)
            borderColor?.let { setBorderColor(it, 2) }
            gravity = Gravity.CENTER
            setAllCaps(allowCaps)
        } catch (ex: Exception) {
            // The exception is logged and swallowed, so callers never see it.
            Log.e(StringDecoder.decode("GCyx"), StringBuilder(StringDecoder.decode("GCy7")).append(ex.message).toString(), ex)
        }
    }

    init {
        val logPrefix = StringDecoder.decode("GCy4")
        // Attributes come from the constructor's attrs, and the typed array is recycled in
        // finally.
        context.obtainStyledAttributes(attrs, R.styleable.NfcModoButton).apply {
            try {
                initBackgroundDrawable(this)
            } catch (exception: Exception) {
                // A failure here is logged and swallowed, which can leave drawable null so that
                // later colour and radius calls have no effect.
                Log.e("ModoButton", StringBuilder(logPrefix).append(exception.message).toString(), exception)
            } finally {
                recycle()
            }
        }
    }
}
