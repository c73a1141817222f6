/*
 * Stores everything the history-redirect screen needs so it can be rendered later, from a
 * composition, by simply invoking this object.
 */
package ar.com.velnorex.modo.sdks.modo_envios.historyredirect

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.tohistoryredirect.ToHistoryRedirectScreen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.tohistoryredirect.ToHistoryRedirectViewModel

internal class ToHistoryRedirectScreenLambda(
    private val themeProvider: ThemeProvider,
    private val navController: NavController,
    private val viewModel: ToHistoryRedirectViewModel,
    private val onBack: () -> Unit,
    private val onNavigate: (Screen) -> Unit
) {
    /**
     * Must run inside a composable context; it passes the stored theme provider, navigation
     * controller, view model, back callback and navigate callback unchanged, in this order, to
     * ToHistoryRedirectScreen.
     */
    @Composable
    operator fun invoke() {
        ToHistoryRedirectScreen(themeProvider, navController, viewModel, onBack, onNavigate)
    }
}
