/*
 * Captures the six arguments TransferHistoryScreen takes, so that the composable invoke extension
 * can later call it with them, from composition only.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.TransferHistoryScreen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.TransferHistoryViewModel

/**
 * Captured arguments used to recompose [TransferHistoryScreen].
 */
internal class TransferHistoryScreenLambda(
    val themeProvider: ThemeProvider,
    val viewModel: TransferHistoryViewModel,
    val environmentManager: EnvironmentManager,
    val router: Router,
    val onBack: () -> Unit,
    val onNavigate: (Screen) -> Unit,
)

@Composable
internal operator fun TransferHistoryScreenLambda.invoke() {
    /**
     * The arguments are positional, so this order must track TransferHistoryScreen's signature
     * whenever a parameter is added or moved.
     */
    TransferHistoryScreen(
        themeProvider,
        viewModel,
        environmentManager,
        router,
        onBack,
        onNavigate,
    )
}
