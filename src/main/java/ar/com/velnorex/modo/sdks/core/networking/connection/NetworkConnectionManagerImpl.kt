package ar.com.velnorex.modo.sdks.core.networking.connection

/**
 * Implementation of [NetworkConnectionManager].
 * Manages the current network state and notifies registered observers.
 */
internal class NetworkConnectionManagerImpl : NetworkConnectionManager {
    /**
     * Set of registered observers for network connection state changes.
     */
    private val observers: MutableSet<NetworkConnectionObserver> = mutableSetOf()

    /**
     * The current network connection state.
     * Initialized to [NetworkConnectionState.DISCONNECTED] and updatable via [updateConnectionState].
     */
    override var currentConnectionState: NetworkConnectionState = NetworkConnectionState.DISCONNECTED
        /**
         * Only updateConnectionState can change the state, so every change passes its equality
         * check and notifies observers.
         */
        private set

    /**
     * Notifies all registered observers of the current connection state.
     */
    private fun notifyObservers() {
        // mutableSetOf keeps insertion order, so observers are called in the order they were first
        // added.
        for (observer in observers) {
            observer.onConnectionChanged(currentConnectionState)
        }
    }

    /**
     * Registers an observer to receive network connection change notifications.
     * The newly added observer is immediately notified with the current network state.
     * @param observer The [NetworkConnectionObserver] to add.
     */
    override fun addObserver(observer: NetworkConnectionObserver) {
        // Adding the same observer twice keeps one entry, but the next line still calls it again
        // with the current state.
        observers.add(observer)
        observer.onConnectionChanged(currentConnectionState)
    }

    /**
     * Unregisters a previously added observer.
     * @param observer The [NetworkConnectionObserver] to remove.
     */
    override fun removeObserver(observer: NetworkConnectionObserver) {
        observers.remove(observer)
    }

    /**
     * Updates the current network connection state.
     * If the `newState` is different from the `currentConnectionState`, it updates
     * the state and notifies all registered observers.
     * @param newState The new [NetworkConnectionState].
     */
    fun updateConnectionState(newState: NetworkConnectionState) {
        // Repeating the same state notifies no one. Since the initial state is DISCONNECTED, a
        // first update to DISCONNECTED is silent.
        if (newState != currentConnectionState) {
            currentConnectionState = newState
            notifyObservers()
        }
    }
}
