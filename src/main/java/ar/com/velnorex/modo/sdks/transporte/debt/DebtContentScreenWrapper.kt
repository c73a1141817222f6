/*
 * A thin composable that forwards the debt and theme unchanged to ContentScreen, adding no layout
 * or state of its own.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.ContentScreen

@Composable
internal fun DebtContentScreenWrapper(
    debt: DebtModel,
    theme: ThemeProvider,
) {
    ContentScreen(
        debt = debt,
        theme = theme,
    )
}
