/*
 * Gives callers the shared TransportDatabase without tying them to how it is built.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local

interface RoomProvider {
    val database: TransportDatabase
}
