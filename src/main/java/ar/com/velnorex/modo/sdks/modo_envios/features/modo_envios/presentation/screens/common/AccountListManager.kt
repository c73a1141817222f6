package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common

interface AccountListManager {
    /**
     * Suscribe an [AccountListObserver] to keep running
     * subscription instances synced with changes.
     */
    fun addObserver(subscriber: AccountListObserver) {
        // Same as passing a null account ID. Re-adding an observer with an equal uuid does not add
        // it again.
        addObserver(subscriber, null)
    }

    /**
     * Suscribe an [AccountListObserver] to keep running
     * subscription instances synced with changes.
     */
    fun addObserver(
        subscriber: AccountListObserver,
        accountId: String?
    )

    /**
     * Unregister and existing [AccountListObserver]
     * from the running subscriptions.
     */
    fun removeObserver(subscriber: AccountListObserver)
}
