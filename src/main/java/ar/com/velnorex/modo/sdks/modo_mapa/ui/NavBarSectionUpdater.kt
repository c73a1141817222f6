/*
 * Exposes the navbar section composable as a class-typed composable lambda. Its seven inputs,
 * including the sheet status, the visibility and enabled flags and the dismiss callback, are fixed
 * at construction and forwarded on each composition.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.NavBarSection

/**
 * Renders the navbar section.
 */
internal class NavBarSectionUpdater(
    private val sheetConstants: PersistentSheetConstants,
    private val viewModel: MapViewModel,
    private val isVisible: Boolean,
    private val onDismiss: () -> Unit,
    private val focusManager: FocusManager,
    private val isEnabled: Boolean,
    private val themeProvider: ThemeProvider
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // isVisible, isEnabled and sheetConstants are plain values rather than State, so
        // recomposing this instance never shows new values; the caller must build a new updater
        // when they change.
        NavBarSection(
            sheetConstants = sheetConstants,
            viewModel = viewModel,
            isVisible = isVisible,
            onDismiss = onDismiss,
            focusManager = focusManager,
            isEnabled = isEnabled,
            themeProvider = themeProvider
        )
    }
}
