/*
 * Returns a composable lambda that renders TransactionalPanelPreview with the given theme,
 * deferring composition until the lambda is invoked.
 */
package ar.com.velnorex.modo.sdks.design_system.transactionalpanel

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.transactionalpanel.TransactionalPanelPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal fun transactionalPanelPreviewWrapper(theme: ThemeProvider): @Composable () -> Unit = {
    TransactionalPanelPreview(theme)
}
