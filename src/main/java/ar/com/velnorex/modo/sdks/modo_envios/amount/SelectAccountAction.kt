/*
 * Suspending action that applies one fixed SelectorAccount by calling the view model's
 * setSelectAccount.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

internal class SelectAccountAction(
    private val viewModel: AmountViewModel,
    private val account: SelectorAccount,
) {
    /**
     * Suspend because setSelectAccount is itself suspending; each invocation reapplies the same
     * captured account.
     */
    suspend fun invoke() { viewModel.setSelectAccount(account) }
}
