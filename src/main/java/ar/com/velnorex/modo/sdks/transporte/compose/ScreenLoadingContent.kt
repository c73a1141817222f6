package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.ScreenLoading

/**
 * Restart block that recomposes ScreenLoading with the captured theme provider
 */
internal class ScreenLoadingContent(
    private val themeProvider: ThemeProvider
) {
    /**
     * Reads only the provider captured at construction, so showing another theme needs a new
     * instance.
     */
    @Composable
    operator fun invoke() {
        ScreenLoading(themeProvider = themeProvider)
    }
}
