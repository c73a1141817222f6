/*
 * Thin composable entry point that passes its arguments unchanged to NewPhoneScreen.
 */
package ar.com.velnorex.modo.sdks.modo_envios.newphone

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneScreen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone.NewPhoneViewModel

/**
 * It adds no state or layout of its own. The arguments are passed positionally in the same order:
 * modifier, navigation controller, theme, view model, back callback and navigate callback.
 * NewPhoneScreen's parameter order must therefore keep matching this list.
 */
@Composable
fun NewPhoneScreenRenderer(
    modifier: Modifier,
    navController: NavController,
    themeProvider: ThemeProvider,
    viewModel: NewPhoneViewModel,
    onBack: () -> Unit,
    onNavigate: (Screen) -> Unit,
) {
    NewPhoneScreen(
        modifier,
        navController,
        themeProvider,
        viewModel,
        onBack,
        onNavigate,
    )
}
