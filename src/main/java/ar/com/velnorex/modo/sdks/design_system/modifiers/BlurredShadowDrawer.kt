/*
 * Builds a draw callback that paints a soft drop shadow for a Compose shape. The shape's outline
 * becomes a Path. The path is drawn on a translated canvas with a blur mask, in the given color at
 * a fixed low alpha. The callback saves the canvas before drawing and restores it in a finally
 * block, so the shift never leaks into later drawing.
 */
package ar.com.velnorex.modo.sdks.design_system.modifiers

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Draws a blurred, translucent copy of the shape, shifted down by the given offset.
internal class BlurredShadowDrawer(
    private val offsetDp: Dp,
    private val shape: Shape,
    private val density: Density,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Converted with the scope's own density: for example, 4.dp at density 2 gives 8 px of
            // downward shift.
            val offsetPx = offsetDp.toPx()
            // A fixed blur of 2 dp, turned into a pixel sigma at the point where the mask filter
            // is built.
            val blurRadius = 2.dp
            
            val originalSize = drawContext.size
            
            // Pairs with the restore in finally, so the translate below is undone even if outline
            // creation or drawing throws.
            drawContext.canvas.save()
            
            try {
                drawContext.transform.translate(0f, offsetPx)
                
                // The outline is sized to the current draw area but uses the constructor's
                // density, not the scope's.
                val shadowOutline = shape.createOutline(size, layoutDirection, this@BlurredShadowDrawer.density)
                // Each outline kind is turned into a Path, so one drawPath call handles
                // rectangles, rounded rectangles and generic shapes alike.
                val path = when (shadowOutline) {
                    is Outline.Generic -> shadowOutline.path
                    is Outline.Rounded -> Path().apply { addRoundRect(shadowOutline.roundRect) }
                    is Outline.Rectangle -> Path().apply { addRect(shadowOutline.rect) }
                    else -> null
                }
                
                if (path != null) {
                    val paint = Paint().apply {
                        // copy replaces the alpha with 0.15 rather than multiplying it, so the
                        // given color's own alpha has no effect.
                        this.color = this@BlurredShadowDrawer.color.copy(alpha = 0.15f)
                    }
                    
                    // BlurMaskFilter is an android.graphics type, so it has to be set on the
                    // underlying framework Paint.
                    paint.asFrameworkPaint().apply {
                        val sigma = blurRadius.toPx()
                        maskFilter = BlurMaskFilter(sigma, BlurMaskFilter.Blur.NORMAL)
                    }
                    
                    drawContext.canvas.drawPath(path, paint)
                }
                
            } finally {
                drawContext.canvas.restore()
                // Puts back the size captured before drawing.
                drawContext.size = originalSize
            }
        }
    }
}
