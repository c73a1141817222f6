package ar.com.velnorex.modo.sdks.design_system.simplebox

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.simplebox.SimpleBoxPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Vuelve a invocar el preview [SimpleBoxPreview] al recomponer.
 *
 * @property themeProvider Proveedor de temas usado para pintar el componente preview.
 * @property changedFlags Banderas de cambios de Compose.
 */
internal class SimpleBoxPreviewContent(
    private val themeProvider: ThemeProvider,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        // Each recomposition draws the preview with the theme provider captured when this instance
        // was created.
        SimpleBoxPreview(provider = themeProvider)
    }
}
