/*
 * Stores the arguments for `CheckBoxContainer` so the call can be kept as a value and composed
 * later.
 */
package ar.com.velnorex.modo.sdks.modo_feed.lambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.CheckBoxContainer

/**
 * Recompone `CheckBoxContainer` con los parámetros capturados.
 */
internal class CheckBoxContainerComposable(
    private val options: Map<String, Boolean>,
    private val multiSelect: Boolean,
    private val enabled: Boolean,
    private val onChange: (Map<String, Boolean>) -> Unit,
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun invoke() {
        // The options map and the enabled flag are read-only snapshots taken at construction. New
        // selections reach the caller only through `onChange`. To show them, a new instance must
        // be built with the updated map.
        CheckBoxContainer(
            options = options,
            multiSelect = multiSelect,
            enabled = enabled,
            onChange = onChange,
            themeProvider = themeProvider,
        )
    }
}
