/*
 * Composable pass-through that hands the theme provider, analytics manager, view model and
 * back-press callback to MapView by name. It adds no state or logic of its own, so any behaviour
 * lives in MapView.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.compose

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapView
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel

@Composable
fun MapViewRenderer(
    themeProvider: ThemeProvider,
    analyticsManager: AnalyticsManager,
    viewModel: MapViewModel,
    onBackPressed: () -> Unit,
) {

    // Named arguments keep each value bound to its MapView parameter even if that parameter list
    // is reordered.
    MapView(
        themeProvider = themeProvider,
        analyticsManager = analyticsManager,
        viewModel = viewModel,
        onBackPressed = onBackPressed
    )
}
