/*
 * Stores a row scope, an enabled flag and a theme, and renders the search box container with them
 * when invoked during composition.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components.SearchBoxContainer

internal class SearchBoxContainerContent(
    private val rowScope: RowScope,
    private val enabled: Boolean,
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() {
        SearchBoxContainer(
            rowScope = rowScope,
            enabled = enabled,
            themeProvider = themeProvider
        )
    }
}
