/*
 * Turns account selection into a (SelectorAccount) -> Unit callback: each chosen account goes to
 * FromOwnAccountViewModel.onAccountSelected along with the captured onSelected, and the view model
 * decides what reaches onSelected.
 */
package ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountViewModel

internal class AccountSelectedLambda(
    private val viewModel: FromOwnAccountViewModel,
    private val onSelected: (Any?) -> Unit
) : (SelectorAccount) -> Unit {
    override fun invoke(account: SelectorAccount) {
        viewModel.onAccountSelected(account, onSelected)
    }
}
