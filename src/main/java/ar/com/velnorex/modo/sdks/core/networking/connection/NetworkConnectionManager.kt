package ar.com.velnorex.modo.sdks.core.networking.connection

/**
 * Interface for an object that manages network connection state and allows observers to register for updates.
 *
 * Provides methods to retrieve the current network connection state and to add
 * or remove [NetworkConnectionObserver] instances.
 */
internal interface NetworkConnectionManager {
    /**
     * The current network connection state.
     */
    val currentConnectionState: NetworkConnectionState

    /**
     * Registers an observer to receive network connection change notifications.
     *
     * @param observer The [NetworkConnectionObserver] to add.
     */
    fun addObserver(observer: NetworkConnectionObserver)

    /**
     * Unregisters a previously added [NetworkConnectionObserver] from network connection updates.
     *
     * @param observer The [NetworkConnectionObserver] to remove.
     */
    fun removeObserver(observer: NetworkConnectionObserver)
}
