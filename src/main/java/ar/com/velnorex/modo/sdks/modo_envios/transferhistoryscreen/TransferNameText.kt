/*
 * Renders the name from the transfer history state as text, using the theme's light text color and
 * h4Bold style.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.TransferHistoryState

internal class TransferNameText(
    private val state: TransferHistoryState,
    private val themeProvider: ThemeProvider
) {
    @Composable
    operator fun invoke() {
        Text(
            text = state.name,
            color = themeProvider.colors.textLight,
            style = themeProvider.typography.h4Bold
        )
    }
}
