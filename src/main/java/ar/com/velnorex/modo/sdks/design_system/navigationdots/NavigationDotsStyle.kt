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
    }
}
