/*
 * Wraps HomeViewPreview in a reusable composable lambda object and passes it the ThemeProvider
 * captured at construction each time it is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.HomeViewPreview

class HomeViewPreviewContent(val themeProvider: ThemeProvider) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    HomeViewPreview(themeProvider = themeProvider)
  }
}
