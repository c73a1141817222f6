/*
 * Draws a centred row of up to seven filled circles and highlights the one that stands for the
 * current page. Dot size and gaps come from the view height in onSizeChanged. setSize then fixes
 * the dot count and left offset from the current width and height, so it should run after layout.
 * setIndex maps a page to a dot through the pages-per-dot ratio.
 */
package com.lorriria.sdk.nfc.restricted.presentation.components.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ModoPageIndicatorNFC @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val paint: Paint
    private var spacing = 0
    private var radius = 0f
    private var index = 0
    private var dotIndex = 0

    private var nDots = 0
    private var lastDot = 0
    private var percent = 0f
    private var size = 0

    init {
        paint = Paint().apply {
            style = Paint.Style.FILL
        }
    }

    private val MAX_DOTS = 7
    var colorPrimary: Int = 0xFF000000.toInt()

    var colorSecondary: Int = 0xFFCCCCCC.toInt()

    public override fun onDraw(canvas: Canvas) {
        if (nDots > 0) {
            // The x coordinate begins at the centre of the first dot.
            var offX = start + radius

            for (c in 0..lastDot) {
                paint.color = if (c == dotIndex) colorPrimary else colorSecondary
                canvas.drawCircle(offX, radius, radius, paint)
                // The step is one diameter plus the gap: with a height of 10, the step is 10 + 30
                // = 40.
                offX += (height + spacing).toFloat()
            }
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gap is three heights and the radius is half the height, so each dot is as wide as
        // the view is tall.
        spacing = height * 3
        radius = (height shr 1).toFloat()
    }

    private var start = 0
    fun setSize(size: Int) {
        this.size = size
        nDots = if (size > MAX_DOTS) MAX_DOTS else size
        lastDot = nDots - 1
        if (nDots > 0) {
            // Row width with 7 dots and a height of 10: 7*40-30 = 250; start = (width-250)/2.
            // These values are not recomputed if the size changes later.
            val w = nDots * (height + spacing) - spacing
            start = (width - w) shr 1
            // Pages per dot: 14 pages over 7 dots gives 2.0, and up to 7 pages gives 1.0.
            percent = size / nDots.toFloat()
        }
        invalidate()
    }

    fun setIndex(index: Int) {
        this.index = index
        // The first and last pages always use the end dots. A middle page is scaled down and moved
        // off dot 0. With 14 pages, index 1 goes to dot 1, index 5 to dot 2 and index 13 to dot 6.
        dotIndex = if (index == 0) {
            0
        } else if (index == this.size - 1) {
            lastDot
        } else {
            (index / percent).toInt().let {
                if (it == 0) {
                    it + 1
                } else {
                    it
                }
            }
        }
        invalidate()
    }
}
