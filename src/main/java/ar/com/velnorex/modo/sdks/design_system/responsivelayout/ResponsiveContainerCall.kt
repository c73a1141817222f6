/*
 * Internal composable that passes the theme, horizontal and vertical padding, a centering flag, an
 * optional background color and the content to ResponsiveContainer, in the order received. A null
 * background is passed on as null.
 */
package ar.com.velnorex.modo.sdks.design_system.responsivelayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
internal fun ResponsiveContainerCall(
    theme: ThemeProvider,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    centered: Boolean,
    background: Color?,
    content: @Composable () -> Unit,
) {
    ResponsiveContainer(
        theme,
        horizontalPadding,
        verticalPadding,
        centered,
        background,
        content,
    )
}
