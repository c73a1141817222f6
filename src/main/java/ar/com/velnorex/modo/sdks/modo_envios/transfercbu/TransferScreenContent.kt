/*
 * Wraps TransferToCbuOrAliasScreen in a private composable. It forwards the theme, navigation
 * controller, view model and both callbacks, and adds no UI or state of its own.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfercbu

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias.TransferToCbuOrAliasScreen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias.TransferToCbuOrAliasViewModel

@Composable
private fun TransferScreenContent(
    themeProvider: ThemeProvider,
    navController: NavHostController,
    viewModel: TransferToCbuOrAliasViewModel,
    onBack: () -> Unit,
    onNavigate: (Screen) -> Unit,
) {
    // Arguments are passed by position, so this call must follow the screen's parameter order if
    // that signature changes.
    TransferToCbuOrAliasScreen(
        themeProvider,
        navController,
        viewModel,
        onBack,
        onNavigate,
    )
}
