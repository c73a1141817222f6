/*
 * Stores a title, a detail text and a ThemeProvider, then renders ContentDetail with them in that
 * order whenever the instance is invoked in composition.
 */
package ar.com.velnorex.modo.sdks.transporte.loading

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.ContentDetail

class ContentDetailContent(
    private val title: String,
    private val detail: String,
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() {
        ContentDetail(title, detail, themeProvider)
    }
}
