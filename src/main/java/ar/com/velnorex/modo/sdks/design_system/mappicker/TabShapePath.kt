package ar.com.velnorex.modo.sdks.design_system.mappicker

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

/**
 * Builds a shape outline into a [Path]: a downward-pointing tip with curved sides,
 * running from the bottom center up to both top corners.
 *
 * A shared instance is available as `instance`.
 */
internal class TabShapePath internal constructor() :
    (@JvmSuppressWildcards Path, Size, LayoutDirection) -> Unit {
    @Suppress("MagicNumber")
    override operator fun invoke(path: Path, size: Size, layoutDirection: LayoutDirection) {
        val centerX = size.width / 2
        val bottom = size.height
        // Control points sit a quarter of the size in from the center and edges. For a 100x40
        // size, the first curve uses (75,30) and (75,10) and ends at (100,0).
        val quarterWidth = size.width * 0.25F
        val quarterHeight = size.height * 0.25F

        path.moveTo(centerX, bottom)
        path.cubicTo(
            centerX + quarterWidth,
            bottom - quarterHeight,
            centerX + quarterWidth,
            quarterHeight,
            size.width,
            0F
        )
        // The top edge runs from right to left, so the second curve mirrors the first and returns
        // to the bottom tip.
        path.lineTo(0F, 0F)
        path.cubicTo(
            centerX - quarterWidth,
            quarterHeight,
            centerX - quarterWidth,
            bottom - quarterHeight,
            centerX,
            bottom
        )
        path.close()
    }

    internal companion object {
        val instance = TabShapePath()
    }
}
