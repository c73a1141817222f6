/*
 * Composable content for a BoxWithConstraints scope that renders the design-system
 * TransactionalPanel inside a column aligned to the top and start. The items and extras rows go
 * through unchanged, and the error message comes from the held TransactionalPanel model.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.RowData
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.TransactionalPanel

class TransactionalPanelContent(val themeProvider: ThemeProvider, val transactionalPanel: TransactionalPanel, val panelItems: List<RowData>, val panelExtras: List<RowData>) : @Composable BoxWithConstraintsScope.() -> Unit {
  @Composable
  override fun invoke(scope: BoxWithConstraintsScope) {
    // The horizontal padding is derived from the scope's maxWidth, so it follows the width the
    // enclosing box actually offers.
    val modifier = Modifier.padding(horizontal = getGridSpacing(gridMinWidth = scope.maxWidth, themeProvider = themeProvider))
    val transactionalPanel_0 = transactionalPanel
    val panelItems_0 = panelItems
    val panelExtras_0 = panelExtras
    Column(modifier = modifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
      // The fully qualified name picks the design-system component, because the simple name
      // TransactionalPanel already refers to the imported domain model. A null error gives a null
      // errorMessage.
      ar.com.velnorex.modo.sdks.design_system.components.transactionalpanel.TransactionalPanel(items = panelItems_0,
          extras = panelExtras_0,
          errorMessage = transactionalPanel_0.error?.message,
          themeProvider = themeProvider)
    }
  }
}
