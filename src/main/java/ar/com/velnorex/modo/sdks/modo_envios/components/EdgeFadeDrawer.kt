/*
 * Draw step that paints the content first and then overlays two horizontal gradients, running from
 * transparent to the theme's light background, which fade the content at both edges.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class EdgeFadeDrawer(
    private val themeProvider: ThemeProvider,
    private val startFade: Dp,
    private val endFade: Dp,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) = with(scope) {
        // The content must be drawn before the rectangles so that the gradients sit on top of it.
        drawContent()

        val gradientColors = listOf(
            Color.Transparent,
            themeProvider.colors.backgroundLight,
        )

        // The right fade starts at startFade and, with endX left at its default, reaches the full
        // background colour at the far edge.
        drawRect(
            brush = Brush.horizontalGradient(
                colors = gradientColors,
                startX = startFade.toPx(),
            ),
        )

        // The colours are reversed, so the background is opaque at x 0 and turns transparent by
        // endFade.
        drawRect(
            brush = Brush.horizontalGradient(
                colors = gradientColors.reversed(),
                startX = 0f,
                endX = endFade.toPx(),
            ),
        )
    }
}
