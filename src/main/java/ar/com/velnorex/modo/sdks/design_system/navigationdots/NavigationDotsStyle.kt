package ar.com.velnorex.modo.sdks.design_system.navigationdots

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * DotIndicatorState treats the sizes as radii. A dot spans twice dotSize, and neighbouring centres
 * are 2 * dotSize + spacing apart.
 */
data class NavigationDotsStyle(
    val themeProvider: ThemeProvider,
    val tinySize: Dp = defaultTinySize,
    val smallSize: Dp = defaultSmallSize,
    val dotSize: Dp = defaultNormalSize,
    val spacing: Dp = defaultSpacing,
    val maxVisibleDots: Int = 8,
    val activeColor: Color,
    val inactiveColor: Color
) {
    companion object {
        val defaultNormalSize: Dp = 8.dp
        val defaultSmallSize: Dp = 6.dp
        val defaultTinySize: Dp = 5.dp
        val defaultSpacing: Dp = 8.dp

        /** Dot diameters and the gap between dots, as drawn (the radii above are half of these). */
        val NORMAL_DOT_SIZE: Dp = 16.dp
        val SMALL_DOT_SIZE: Dp = 12.dp
        val TINY_DOT_SIZE: Dp = 10.dp
        val DOT_SPACING: Dp = 8.dp
    }

    /** How large a dot is drawn: full, one or two steps smaller at the edges of the window, or hidden. */
    enum class DotSize { NORMAL, SMALL, TINY, INVISIBLE }
}
