/*
 * Captures the button lists, overline and theme in a composable lambda that calls
 * TransactionalPanel with them. This lets a caller hold the panel as a value and compose it later,
 * with arguments passed through unchanged.
 */
package ar.com.velnorex.modo.sdks.design_system.transactionalpanel

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.transactionalpanel.TransactionalPanel
import ar.com.velnorex.modo.sdks.design_system.components.transactionalpanel.TransactionalPanelButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal fun transactionalPanelWrapper(
    primaryButtons: List<TransactionalPanelButton>,
    secondaryButtons: List<TransactionalPanelButton>,
    overLine: String?,
    theme: ThemeProvider,
): @Composable () -> Unit = {
    TransactionalPanel(primaryButtons, secondaryButtons, overLine, theme)
}
