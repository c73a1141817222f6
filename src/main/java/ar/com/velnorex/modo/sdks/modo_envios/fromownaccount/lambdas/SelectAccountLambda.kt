/*
 * Marks one account as chosen, then after a short pause removes it from the view model's filtered
 * list.
 */
package ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountViewModel
import kotlinx.coroutines.delay

internal class SelectAccountLambda(
    private val viewModel: FromOwnAccountViewModel,
    private val account: SelectorAccount,
    private val onRemoved: (SelectorAccount) -> Unit,
) {
    suspend operator fun invoke() {
        // The selection is set first so that observers can show it before the list changes.
        viewModel._itemSelected.value = account

        viewModel.analytics.setFromAccountIsFavourite(account.isFavorite)

        // Waits 300 ms; if the coroutine is cancelled during the wait, delay throws and the
        // account is not removed.
        delay(300)
        viewModel.removeFromFilteredAccounts(account, onRemoved)
    }
}
