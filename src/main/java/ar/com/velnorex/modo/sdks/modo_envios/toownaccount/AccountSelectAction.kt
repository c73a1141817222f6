/*
 * Wraps a tap on one account row as a callable object. When invoked, it passes four things to
 * handleNavigation: the account, the source account from the shared state, the view model and the
 * navigation callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.toownaccount

import androidx.compose.runtime.State
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.ToOwnAccountViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.handleNavigation

internal class AccountSelectAction(
    private val account: SelectorAccount,
    private val state: State<FromOwnAccountState>,
    private val viewModel: ToOwnAccountViewModel,
    private val onNavigate: (Any) -> Unit,
) : Function0<Unit> {
    /**
     * The state is read when the row is tapped, not when the object is built, so the latest source
     * account is used.
     */
    override fun invoke() {
        handleNavigation(
            account,
            state.value.fromOwnAccount,
            viewModel,
            onNavigate,
        )
    }
}
