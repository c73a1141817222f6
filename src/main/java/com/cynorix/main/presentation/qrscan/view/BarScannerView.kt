/*
 * Draws a thin horizontal bar across the width of the scan square and slides it down and back
 * forever; its geometry copies CameraMaskView's, so the bar lines up with the mask's hole.
 */
package com.cynorix.main.presentation.qrscan.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import com.cynorix.main.presentation.model.ScreenDimensions

class BarScannerView(context: Context, screenDimensions: ScreenDimensions) : View(context) {

    /**
     * This is 64 dp in pixels: with density 3 and width 1080, the pivot is 192 and squareSize is
     * 1080 - 384 = 696.
     */
    private val holeViewXPivot: Float = HORIZONTAL_MARGIN_DP * screenDimensions.density
    private val squareSize: Float = screenDimensions.width - (2 * holeViewXPivot)
    private val holeViewYPivot = screenDimensions.height / SCREEN_VERTICAL_SPLITS
    private val paint2 = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.apply {
            // The bar is 10 px tall and sits 25 to 35 px below the hole's top edge.
            drawRect(
                holeViewXPivot,
                holeViewYPivot + 25,
                holeViewXPivot + squareSize,
                holeViewYPivot + 35,
                paint2
            )
        }
    }

    fun setColorRect(color: Int) {
        paint2.color = color
    }

    fun startAnimation() {
        // With a single target value, translationY animates from its current value to squareSize -
        // 65, e.g. 631 for 696, reversing every 2000 ms.
        val barAnimation = ObjectAnimator.ofFloat(
            this, "translationY", squareSize - VERTICAL_MARGIN_BAR
        ).apply {
            duration = DURATION_TIME
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        barAnimation.start()
    }

    companion object {
        private const val SCREEN_VERTICAL_SPLITS: Float = 3.25F
        private const val HORIZONTAL_MARGIN_DP: Int = 64
        private const val DURATION_TIME: Long = 2000
        private const val VERTICAL_MARGIN_BAR: Int = 65
    }
}
