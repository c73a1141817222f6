package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

/**
 * This click handler hands the chosen account to the view model. It records no analytics.
 */
class AccountSelectedAction(
    private val viewModel: AmountViewModel,
) : (SelectorAccount) -> Unit {
    override operator fun invoke(account: SelectorAccount) {
        // The current selection is read but not used before it is replaced.
        viewModel.selectedAccount
        viewModel.setSelectAccount(account)
    }
}
