/*
 * Adapts AliasCBUScreen into a callable object that holds its four arguments, so the screen can be
 * shown later through invoke.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUScreen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

class AliasCBUScreenLambda(
    val themeProvider: ThemeProvider,
    val viewModel: AliasCBUViewModel,
    val onNavigateBack: () -> Unit,
    val onNavigate: (Screen) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The captured values are forwarded in the order AliasCBUScreen takes them.
        AliasCBUScreen(themeProvider, viewModel, onNavigateBack, onNavigate)
    }
}
