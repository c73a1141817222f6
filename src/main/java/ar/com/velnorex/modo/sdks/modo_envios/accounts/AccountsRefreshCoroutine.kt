/*
 * Wraps one account reload as a suspendable call, with forceRefresh and query fixed when the
 * object is built.
 */
package ar.com.velnorex.modo.sdks.modo_envios.accounts

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountListManagerImpl

class AccountsRefreshCoroutine(
    private val accountListManager: AccountListManagerImpl,
    private val forceRefresh: Boolean,
    private val query: String?
) {
    suspend operator fun invoke() {
        accountListManager.getAccounts(
            forceBalanceUpdate = accountListManager.shouldForceBalanceUpdate,
            forceRefresh = forceRefresh,
            query = query
        )
    }
}
