/*
 * Wraps content in a full-width Box. Its horizontal padding follows the grid spacing for the
 * current maximum width, and its top and bottom padding come straight from the caller. Because it
 * extends BoxWithConstraintsScope, it reads maxWidth from the enclosing constraints, so it can
 * only be called inside BoxWithConstraints.
 */
package ar.com.velnorex.modo.sdks.design_system.responsivelayout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
internal fun BoxWithConstraintsScope.ResponsiveBoxLayout(
    zeroSpacing: Boolean,
    theme: ThemeProvider,
    paddingTop: Dp,
    paddingBottom: Dp,
    content: @Composable () -> Unit,
) {
    // When zeroSpacing is true, getGridSpacing is not called and both sides get 0 dp. Otherwise
    // getGridSpacing receives maxWidth and the theme, and the result is used for both start and
    // end.
    val gridSpacingNum = if (zeroSpacing) 0.0.dp else getGridSpacing(maxWidth, theme)

    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .padding(
                start = gridSpacingNum,
                top = paddingTop,
                end = gridSpacingNum,
                bottom = paddingBottom,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
