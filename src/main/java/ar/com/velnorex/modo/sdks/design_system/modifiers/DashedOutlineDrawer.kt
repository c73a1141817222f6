/*
 * Builds a content-draw callback that draws the node's content and then strokes a dashed line
 * along the shape's outline. The stroke width, dash lengths, cap and color all come from the
 * constructor. Dp values are converted to pixels on every draw, using the scope's density.
 */
package ar.com.velnorex.modo.sdks.design_system.modifiers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

internal class DashedOutlineDrawer(
    private val shape: Shape,
    private val strokeWidth: Dp,
    private val dashOn: Dp,
    private val dashOff: Dp,
    private val cap: StrokeCap,
    private val color: Color
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            // The outline is computed at the current draw size, so the dashes follow the shape as
            // it resizes.
            val outline = shape.createOutline(size, layoutDirection, this)
            val path = Path().apply { addOutline(outline) }
            
            val strokeWidthPx = strokeWidth.toPx()
            
            // The intervals alternate drawn and gap lengths. Phase 0 starts a dash at the path's
            // start. For example, 4.dp on and 2.dp off at density 2 give 8 px dashes with 4 px
            // gaps.
            val pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(dashOn.toPx(), dashOff.toPx()),
                0f
            )
            
            // The cap also applies to each dash end, so round or square caps make dashes longer
            // than dashOn.
            val stroke = Stroke(
                width = strokeWidthPx,
                cap = cap,
                pathEffect = pathEffect
            )
            
            // Content is drawn first, so the dashed outline appears on top of it.
            drawContent()
            
            drawPath(
                path = path,
                color = color,
                style = stroke
            )
        }
    }
}
