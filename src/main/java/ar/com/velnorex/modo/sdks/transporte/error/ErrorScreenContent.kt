/*
 * Composable that passes the error state, theme and action callback unchanged to ErrorScreen,
 * adding no layout, state or logic of its own.
 */
package ar.com.velnorex.modo.sdks.transporte.error

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorScreen
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState

import androidx.compose.runtime.Composable

@Composable
fun ErrorScreenContent(
    state: ErrorState,
    themeProvider: ThemeProvider,
    onAction: () -> Unit,
) {
    ErrorScreen(
        state = state,
        themeProvider = themeProvider,
        onAction = onAction,
    )
}
