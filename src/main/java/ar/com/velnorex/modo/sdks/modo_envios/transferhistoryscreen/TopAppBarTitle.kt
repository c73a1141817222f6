/*
 * Renders the top app bar title for the empty transfer history, using a localized string resource
 * styled with the theme's light text color and h4Bold typography.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R

internal class TopAppBarTitle(private val themeProvider: ThemeProvider) {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(id = R.string.transfer_history_empty_state_top_app_bar),
            color = themeProvider.colors.textLight,
            style = themeProvider.typography.h4Bold
        )
    }
}
