/*
 * Renders the section Header, passing the supplied theme provider through unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.layout

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.modo_seccion.presentation.components.Header

@Composable
internal fun HeaderContent(themeProvider: ThemeProvider) {
    Header(themeProvider)
}
