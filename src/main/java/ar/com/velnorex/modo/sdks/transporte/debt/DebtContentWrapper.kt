/*
 * Holds the debt screen's state, theme and back, info and call-to-action callbacks, and renders
 * DebtContentScreen with them when it is invoked.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.DebtContentScreen

class DebtContentWrapper(
    private val uiState: UiState,
    private val themeProvider: ThemeProvider,
    private val onBackClick: () -> Unit,
    private val onInfoClick: () -> Unit,
    private val onCtaClick: () -> Unit,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
       DebtContentScreen(uiState,themeProvider,onBackClick, onInfoClick, onCtaClick)
    }
}
