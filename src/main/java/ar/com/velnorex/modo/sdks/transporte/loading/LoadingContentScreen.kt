/*
 * Captures a LoadingUIState and a ThemeProvider at construction and renders LoadingContent with
 * them when invoked.
 */
package ar.com.velnorex.modo.sdks.transporte.loading

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.LoadingContent
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.LoadingUIState

/**
 * The state is a constructor val, so showing another LoadingUIState requires a new instance.
 */
class LoadingContentScreen(
    private val state: LoadingUIState, private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() {
        LoadingContent(state, themeProvider)
    }
}
