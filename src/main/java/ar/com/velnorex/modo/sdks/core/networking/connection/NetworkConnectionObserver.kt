package ar.com.velnorex.modo.sdks.core.networking.connection

/**
 * Represents an observer that can register to listen for changes in network connection state.
 *
 * Provides a method to be called when the network connection status changes.
 */
internal interface NetworkConnectionObserver {
    /**
     * Callback invoked with the network connection state.
     *
     * @param state The network connection state.
     */
    fun onConnectionChanged(state: NetworkConnectionState)
}
