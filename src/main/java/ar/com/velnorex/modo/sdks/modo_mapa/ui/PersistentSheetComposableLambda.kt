/*
 * Bundles the persistent sheet's configuration (current state, the three heights, theme,
 * state-change callback and content slot) and renders PersistentSheet with it when invoked from
 * composition.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons.PersistentSheetConstants
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.PersistentSheet

/**
 * Every value is passed through unchanged on each call, so giving the sheet a different state or
 * height means building a new instance.
 */
internal class PersistentSheetComposableLambda(
    private val sheetConstants: PersistentSheetConstants,
    private val expandedHeight: Dp,
    private val halfExpandedHeight: Dp,
    private val collapsedHeight: Dp,
    private val themeProvider: ThemeProvider,
    private val onStateChange: (PersistentSheetConstants) -> Unit,
    private val content: @Composable (() -> Unit)
) {
    @Composable
    operator fun invoke() =
        PersistentSheet(
            sheetConstants = sheetConstants,
            expandedHeight = expandedHeight,
            halfExpandedHeight = halfExpandedHeight,
            collapsedHeight = collapsedHeight,
            themeProvider = themeProvider,
            onStateChange = onStateChange,
            content = content
        )
}
