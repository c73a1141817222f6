/*
 * Supplies the Room EnviosDatabase through RoomProvider, caching a built instance in a volatile
 * companion field so that later calls return it instead of building again.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local

import android.content.Context

import androidx.room.Room

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.database.EnviosDatabase

import app.strings.StringDecoder

class RoomProviderImpl(private val context: Context) : RoomProvider {

    // Builds the shared database on first access and reuses it afterwards.
    override val database: EnviosDatabase
        get() {
            val existing = instance
            if (existing == null) {
                val database = synchronized(this) {
                    // The application context keeps the database from holding an activity. With
                    // destructive fallback, a schema version change that has no migration drops
                    // and recreates the tables, so stored data is lost.
                    val built = Room.databaseBuilder(
                        context.applicationContext,
                        EnviosDatabase::class.java,
                        "envios_database"
                    ).fallbackToDestructiveMigration().build()
                    instance = built
                    built
                }
                return database
            }
            return existing
        }

    /**
     * The instance lives in the companion, so all RoomProviderImpl objects share it. Volatile
     * makes a stored database visible to other threads' unlocked reads.
     */
    companion object {
        @Volatile
        private var instance: EnviosDatabase? = null
        private val DATABASE_NAME = StringDecoder.decode("GTnt")
    }
}
