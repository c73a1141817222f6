/*
 * Covers the screen with a bg_scan-colored layer that leaves a rounded square window, sized and
 * placed from the screen dimensions the same way as BarScannerView.
 */
package com.cynorix.main.presentation.qrscan.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View

import androidx.core.content.ContextCompat

import com.cynorix.main.R
import com.cynorix.main.presentation.model.ScreenDimensions

class CameraMaskView(context: Context, screenDimensions: ScreenDimensions) : View(context) {

    private val holeViewXPivot: Float = HORIZONTAL_MARGIN_DP * screenDimensions.density
    private val squareSize: Float = screenDimensions.width - (2 * holeViewXPivot)
    private val holeViewYPivot = screenDimensions.height / SCREEN_VERTICAL_SPLITS
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.bg_scan)
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * With WINDING fill, the clockwise outer rect and the counter-clockwise hole give the hole a
     * winding number of zero, so it stays unpainted; giving both the same direction would fill it.
     */
    private val holePath = Path().apply {
        fillType = Path.FillType.WINDING
        addRect(
            0f, 0f,
            screenDimensions.width.toFloat(), screenDimensions.height.toFloat(),
            Path.Direction.CW
        )
        // The hole is a square, 696 px wide for width 1080 at density 3, with its top at height /
        // 3.25, e.g. 720 for 2340.
        addRoundRect(
            holeViewXPivot,
            holeViewYPivot,
            holeViewXPivot + squareSize,
            holeViewYPivot + squareSize,
            RADIUS_CORNER, RADIUS_CORNER, Path.Direction.CCW
        )
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(holePath, paint)
    }

    companion object {
        /**
         * This radius is in raw pixels and is not scaled by density.
         */
        private const val RADIUS_CORNER: Float = 40f
        private const val SCREEN_VERTICAL_SPLITS: Float = 3.25F
        private const val HORIZONTAL_MARGIN_DP: Int = 64
    }
}
