/*
 * Adapts the bottom sheet stores and find-me button composable into a class-typed composable
 * lambda, so it can be passed wherever a `@Composable () -> Unit` slot is expected. All four
 * inputs are captured at construction and forwarded unchanged on each composition.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.BottomSheetStoresAndFindMeButton

/**
 * Renders the bottom sheet stores and find me button.
 */
internal class BottomSheetStoresAndFindMeButtonUpdater(
    private val viewModel: MapViewModel,
    private val analyticsManager: AnalyticsManager,
    private val hasPromoFilter: Boolean,
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // hasPromoFilter is a plain Boolean captured once, so a change to it only reaches the
        // component through a new updater instance.
        BottomSheetStoresAndFindMeButton(
            viewModel = viewModel,
            analyticsManager = analyticsManager,
            hasPromoFilter = hasPromoFilter,
            themeProvider = themeProvider
        )
    }
}
