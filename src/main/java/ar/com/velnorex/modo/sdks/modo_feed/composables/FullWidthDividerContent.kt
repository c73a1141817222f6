/*
 * Binds a divider width and a theme into a composable lambda that draws
 * FullWidthHorizontalDivider; the width is kept in Dp and is not converted to pixels here.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FullWidthHorizontalDivider

internal class FullWidthDividerContent(
    private val dividerWidth: Dp,
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FullWidthHorizontalDivider(dividerWidth = dividerWidth, theme = theme)
    }
}
