/*
 * Two states of the network connection: connected or disconnected.
 */
package ar.com.velnorex.modo.sdks.core.networking.connection

enum class NetworkConnectionState {
    CONNECTED,
    DISCONNECTED,
}
