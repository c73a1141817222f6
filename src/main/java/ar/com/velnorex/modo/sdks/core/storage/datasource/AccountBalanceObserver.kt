package ar.com.velnorex.modo.sdks.core.storage.datasource

import ar.com.velnorex.modo.sdks.core.storage.model.AccountBalance

/**
 * Observer interface to be notified of updates on [AccountBalance]
 *
 */
fun interface AccountBalanceObserver {
    /**
     * Called when the stored account balances are updated
     *
     * @param items the updated list of [AccountBalance]
     */
    fun onItemsUpdated(items: List<AccountBalance>)
}
