/*
 * Public entry point that renders HeaderPreview without needing a theme provider.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.layout

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.modo_seccion.features.modo_seccion.presentation.components.HeaderPreview

@Composable
fun HeaderPreviewContent() {

    HeaderPreview()
}
