/*
 * Packages a TransactionalPanel and a ThemeProvider into a composable lambda object. Invoking it
 * renders TransactionalPanelBuilder with that panel, so the panel's UI can be passed wherever a
 * content slot is expected.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.TransactionalPanel
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components.TransactionalPanelBuilder

class TransactionalPanelBuilderContent(val transactionalPanel: TransactionalPanel, val themeProvider: ThemeProvider) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    TransactionalPanelBuilder(transactionalPanelData = transactionalPanel,
        themeProvider = themeProvider)
  }
}
