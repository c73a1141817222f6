/*
 * Gives callers the EnviosDatabase without making them build it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.database.EnviosDatabase

interface RoomProvider {
    val database: EnviosDatabase
}
