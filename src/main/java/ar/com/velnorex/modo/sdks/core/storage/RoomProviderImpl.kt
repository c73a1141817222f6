/*
 * Builds the Room database on first request and caches it in a companion field, so every
 * RoomProviderImpl shares one database.
 */
package ar.com.velnorex.modo.sdks.core.storage

import android.content.Context
import androidx.room.Room
import app.strings.StringDecoder

class RoomProviderImpl(private val context: Context) : RoomProvider {

    override fun getDatabase(): CoreDatabase {

        return instance ?: synchronized(this) {
            // The application context is used so the cached database does not keep a shorter-lived
            // context passed to the constructor.
            Room.databaseBuilder(context.applicationContext, CoreDatabase::class.java, "core_database").build().also {
                instance = it
            }
        }
    }

    companion object {
        @Volatile
        private var instance: CoreDatabase? = null

        private val DATABASE_NAME = StringDecoder.decode("GtGm")
    }
}
