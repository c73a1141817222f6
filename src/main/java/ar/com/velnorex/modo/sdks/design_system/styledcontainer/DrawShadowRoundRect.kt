package ar.com.velnorex.modo.sdks.design_system.styledcontainer

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a rounded-rectangle shadow into a [DrawScope].
 *
 * The rectangle covers the scope's size grown by [spread] on every side and
 * moved by [offsetX] and [offsetY]; a non-zero [blurRadius] blurs its edges.
 */
internal class DrawShadowRoundRect(
    private val spread: Dp,
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val blurRadius: Dp,
    private val color: Color,
    private val cornerRadius: Dp
) : (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val canvas = drawContext.canvas

            // Paint to draw the shadow
            val shadowPaint = Paint()
            // The mask filter can only be set on the android.graphics.Paint behind the Compose
            // Paint.
            val frameworkPaint = shadowPaint.asFrameworkPaint()

            val spreadPx = spread.toPx()
            // Negating the spread pushes the left and top edges outward. For example, a spread of
            // 4px with an offsetX of 2px gives a left edge of -2px.
            val outset = 0F - spreadPx

            val left = offsetX.toPx() + outset
            val top = offsetY.toPx() + outset

            // Right and bottom come from the scope size plus the spread.
            val right = size.width + spreadPx
            val bottom = size.height + spreadPx

            // Set the blur effect
            if (blurRadius != 0.dp) {
                frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }

            frameworkPaint.color = color.toArgb()

            // Draw the shadow area
            canvas.drawRoundRect(
                left,
                top,
                right,
                bottom,
                cornerRadius.toPx(),
                cornerRadius.toPx(),
                shadowPaint
            )
        }
    }
}
