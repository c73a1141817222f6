/*
 * Composable wrapper that passes its theme provider, navigation controller, view model and back
 * callback straight to TransferToUserScreen.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfertouser

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser.TransferToUserScreen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser.TransferToUserViewModel

/**
 * Invoke the screen content.
 */
@Composable
fun TransferToUserScreenContent(
    themeProvider: ThemeProvider,
    navController: NavHostController,
    viewModel: TransferToUserViewModel,
    onBack: () -> Unit,
    onNavigate: (Screen) -> Unit,
) {
    // onNavigate is passed under the parameter name navigate; every other argument keeps its name.
    TransferToUserScreen(
        themeProvider = themeProvider,
        navController = navController,
        viewModel = viewModel,
        onBack = onBack,
        navigate = onNavigate
    )
}
