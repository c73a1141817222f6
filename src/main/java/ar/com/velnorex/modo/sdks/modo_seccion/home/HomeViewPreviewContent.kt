/*
 * Shows the HomeViewPreview screen with the given theme; unlike HomeViewContent, it takes no view
 * model.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.home

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.views.HomeViewPreview

@Composable
fun HomeViewPreviewContent(themeProvider: ThemeProvider) {
    HomeViewPreview(themeProvider = themeProvider)
}
