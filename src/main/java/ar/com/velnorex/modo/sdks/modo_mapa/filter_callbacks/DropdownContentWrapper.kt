/*
 * Renders the given content through DropdownContent using the stored theme. The content lambda is
 * passed on, not called here.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.DropdownContent

internal class DropdownContentWrapper(private val themeProvider: ThemeProvider, private val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DropdownContent(themeProvider, content)
    }
}
