/*
 * Forwards the theme and the section view model unchanged to HomeView, adding no layout or state
 * of its own.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.home

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.views.HomeView

@Composable
fun HomeViewContent(themeProvider: ThemeProvider, viewModel: SectionModoViewModel) {
    HomeView(themeProvider = themeProvider, viewModel = viewModel)
}
