/*
 * Thin composable that forwards its theme, view model, navigation controller and three callbacks
 * to HomeScreen under the same parameter names.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeScreen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

@Composable
internal fun HomeScreenWrapper(
    themeProvider: ThemeProvider,
    viewModel: HomeViewModel,
    navController: NavHostController,
    onBack: () -> Unit,
    onItemSelect: (Any?) -> Unit,
    onOpen: (Any?) -> Unit,
) {
    // Every argument is passed through by name, so any change to HomeScreen's parameters has to be
    // mirrored here.
    HomeScreen(
        themeProvider = themeProvider,
        viewModel = viewModel,
        navController = navController,
        onBack = onBack,
        onItemSelect = onItemSelect,
        onOpen = onOpen
    )
}
