/*
 * Bundles every argument MainContent takes into one holder, whose composable invoke extension
 * calls MainContent with them. A caller builds the holder once and later invokes it from a
 * composable context. The holder keeps nothing beyond the values captured at construction, so a
 * recomposition through it uses whatever state object it was built with.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transferhistoryscreen

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.MainContent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.TransferHistoryState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.TransferHistoryViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.analytics.TransferHistoryAnalytics

/**
 * Captured arguments used to recompose [MainContent].
 */
internal class MainContentInvoker(
    val themeProvider: ThemeProvider,
    val state: TransferHistoryState,
    val environmentManager: EnvironmentManager,
    val router: Router,
    val viewModel: TransferHistoryViewModel,
    val onNavigate: (Screen) -> Unit,
    val onBack: () -> Unit,
    val analytics: TransferHistoryAnalytics,
)

@Composable
internal operator fun MainContentInvoker.invoke() {
    /**
     * The arguments are positional, so this order must follow MainContent's parameter order if
     * either side changes.
     */
    MainContent(
        themeProvider,
        state,
        environmentManager,
        router,
        viewModel,
        onNavigate,
        onBack,
        analytics,
    )
}
