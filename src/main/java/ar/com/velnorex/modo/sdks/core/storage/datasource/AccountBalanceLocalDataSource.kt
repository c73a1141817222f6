package ar.com.velnorex.modo.sdks.core.storage.datasource

import ar.com.velnorex.modo.sdks.core.storage.model.AccountBalance

/**
 * Local data source manager for account balances
 *
 * Provides methods to store a list of [AccountBalance] in memory.
 *
 * Also provides an [AccountBalanceObserver] to be notified when balances are updated.
 */
interface AccountBalanceLocalDataSource {
    /**
     * Save a list of [AccountBalance]
     *
     * @param items the list of [AccountBalance] to be saved
     */
    fun save(items: List<AccountBalance>)

    /**
     * Retrieve all the [AccountBalance]
     *
     * @return the list of stored [AccountBalance] items
     */
    fun getAll(): MutableList<AccountBalance>

    /**
     * Adds an [AccountBalanceObserver] to be notified when account balances are updated
     *
     * @param observer the [AccountBalanceObserver] to add
     * @param notifyWhenAdded true to notify the observer immediately when added
     */
    fun addObserver(observer: AccountBalanceObserver, notifyWhenAdded: Boolean = true)

    /**
     * Removes an [AccountBalanceObserver] that was previously registered
     *
     * @param observer the [AccountBalanceObserver] to remove
     */
    fun removeObserver(observer: AccountBalanceObserver)
}
