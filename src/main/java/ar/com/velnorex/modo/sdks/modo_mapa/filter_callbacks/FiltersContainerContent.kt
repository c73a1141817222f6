/*
 * Bundles everything the filters container needs into one value that can be drawn later as a
 * composable lambda. That covers the open, expanded and enabled flags, the selected date, both
 * view models, analytics and the theme, all captured at construction.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.filter_callbacks

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.FiltersViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.filters.FiltersContainer

internal class FiltersContainerContent(
    private val isOpen: Boolean,
    private val mapViewModel: MapViewModel,
    private val selectedDate: Int?,
    private val isExpanded: Boolean,
    private val isEnabled: Boolean,
    private val analyticsManager: AnalyticsManager,
    private val filtersViewModel: FiltersViewModel,
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments keep the constructor's order, and a null selectedDate is passed through
        // unchanged.
        FiltersContainer(
            isOpen,
            mapViewModel,
            selectedDate,
            isExpanded,
            isEnabled,
            analyticsManager,
            filtersViewModel,
            themeProvider
        )
    }
}
