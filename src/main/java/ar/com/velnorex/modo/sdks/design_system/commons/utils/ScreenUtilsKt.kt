/*
 * Reads the screen size in dp from the current Configuration and picks a theme grid spacing from
 * width breakpoints.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Reading LocalConfiguration makes callers recompose when the configuration, such as orientation,
 * changes.
 */
@Composable
fun getScreenWidth(): Int {
    return LocalConfiguration.current.screenWidthDp
}

@Composable
fun getScreenHeight(): Int {
    return LocalConfiguration.current.screenHeightDp
}

@Composable
fun getGridSpacing(
    gridMinWidth: Dp,
    themeProvider: ThemeProvider,
): Dp {
    // Branches are checked in order. At or above the LARGE or MEDIUM breakpoint gives medium
    // spacing, at or above REGULAR gives regular, and anything smaller gives small.
    return when {
        gridMinWidth >= WidthBreakpoints.LARGE.breakpoint ||
            gridMinWidth >= WidthBreakpoints.MEDIUM.breakpoint -> {
            themeProvider.spacing.medium
        }

        gridMinWidth >= WidthBreakpoints.REGULAR.breakpoint -> {
            themeProvider.spacing.regular
        }

        else -> {
            themeProvider.spacing.small
        }
    }
}
