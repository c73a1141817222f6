/*
 * Draws a centred row of up to seven dots with one highlighted, mapping a page position onto fewer
 * dots. Setting size fixes the dot count, the left offset and the pages per dot. Setting index
 * then picks the highlighted dot, and onDraw paints both. Gap and radius come from height in
 * onSizeChanged, while size reads width and height at the moment it is assigned.
 */
package com.cynorix.main.presentation.components.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class ModoPageIndicator
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var colorPrimary = Color.BLACK
    var colorSecondary = Color.LTGRAY
    var index = 0
        set(value) {
            field = value
            // The first and last pages pin the first and last dots. Other pages are divided by
            // percent, and a result of 0 is bumped to 1, so only page 0 lights dot 0. With size
            // 14, percent is 2, so index 5 gives dot 2 and index 1 gives dot 1.
            if (value == 0)
                dotIndex = 0
            else if (value == size - 1)
                dotIndex = lastDot
            else {
                dotIndex = (value / percent).toInt()
                if (dotIndex == 0) dotIndex++
            }
            invalidate()
        }
    var size: Int = 0
        set(value) {
            field = value
            nDots = if (value > MAX_DOTS) MAX_DOTS else value
            lastDot = nDots - 1

            if (nDots > 0) {
                // Total width taken by all dots and the gaps between them
                val totalWidth = (height + spacing) * nDots - spacing
                // Halves the leftover width to centre the row.
                start = (width - totalWidth) shr 1
                percent = value.toFloat() / this.nDots
            }

            invalidate()

        }
    private val paint: Paint
    private val MAX_DOTS = 7
    private var radius = 0f
    private var spacing = 0
    private var start = 0
    private var dotIndex = 0
    private var percent = 0f
    private var lastDot = 0
    private var nDots = 0

    init {
        paint = Paint()
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        if (nDots > 0) {
            var c = start + radius
            for (i in 0..lastDot) {
                paint.color = if (i == dotIndex) colorPrimary else colorSecondary
                canvas.drawCircle(c, radius, radius, paint)
                c += (height + spacing).toFloat()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        spacing = height * 3
        radius = (height shr 1).toFloat()
    }
}
