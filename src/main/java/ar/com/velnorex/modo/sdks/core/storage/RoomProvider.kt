/*
 * Supplies the CoreDatabase from which callers obtain the secure-card DAO.
 */
package ar.com.velnorex.modo.sdks.core.storage

interface RoomProvider {
    fun getDatabase(): CoreDatabase
}
