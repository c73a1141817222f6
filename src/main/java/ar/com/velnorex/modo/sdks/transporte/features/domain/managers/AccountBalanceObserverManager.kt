/*
 * Contract for watching one account's balance: register the account, request a balance with
 * callbacks, then unregister.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.managers

import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel

interface AccountBalanceObserverManager {
    fun addObserverBalance(account: AccountModel)
    fun removeObserverBalance()
    fun onBalanceUpdate(onBalanceUpdated: (Double) -> Unit, onTimeout: (() -> Unit)? = null)
}
