/*
 * Keeps account balances in memory only and pushes every save to the registered observers, which
 * receive the same list instance that getAll returns.
 */
package ar.com.velnorex.modo.sdks.core.storage.datasource

import ar.com.velnorex.modo.sdks.core.storage.model.AccountBalance

/**
 * Implementation of [AccountBalanceLocalDataSource]
 *
 */
class AccountBalanceLocalDataSourceImpl : AccountBalanceLocalDataSource {
    /**
     * save clears and refills this list in place, so it is always the same object; callers of
     * getAll see later saves, and their own edits change the store without notifying anyone.
     */
    private var items = mutableListOf<AccountBalance>()
    private var observers = mutableListOf<AccountBalanceObserver>()

    private fun notifyObservers() {
        this.observers.forEach { it.onItemsUpdated(this.items) }
    }

    override fun save(items: List<AccountBalance>) {
        this.items.clear()
        this.items.addAll(items)
        notifyObservers()
    }

    override fun getAll(): MutableList<AccountBalance> {
        return this.items
    }

    /**
     * Duplicates are allowed: adding one observer twice gives it two callbacks per save.
     */
    override fun addObserver(observer: AccountBalanceObserver, notifyWhenAdded: Boolean) {
        observers.add(observer)
        if (notifyWhenAdded) observer.onItemsUpdated(items)
    }

    override fun removeObserver(observer: AccountBalanceObserver) {
        observers.remove(observer)
    }
}
