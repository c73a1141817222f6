/*
 * Adapts the manager's balance matching to a plain two-argument function, so it can be passed
 * wherever an (accounts, balances) callback is expected.
 */
package ar.com.velnorex.modo.sdks.modo_envios.accounts

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountListManagerImpl

class AccountBalanceMatcher(
    private val accountListManager: AccountListManagerImpl
) : (List<Account>, List<Balance>) -> Unit {
    override fun invoke(accounts: List<Account>, balances: List<Balance>) {
        accountListManager.matchBalanceToAccount(accounts, balances)
    }
}
