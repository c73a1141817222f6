/*
 * Captures everything MainContent needs, so the screen can be handed around as an object and drawn
 * later by a composable call that takes no arguments.
 */
package ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.MainContent

internal class MainContentInvoker(
    private val themeProvider: ThemeProvider,
    private val state: FromOwnAccountState,
    private val account: SelectorAccount?,
    private val manager: EnvironmentManager,
    private val onAccountSelected: (SelectorAccount) -> Unit,
    private val onBackClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must follow MainContent's parameter
        // list; both callbacks are forwarded unchanged.
        MainContent(themeProvider, state, account, manager, onAccountSelected, onBackClick)
    }

}
