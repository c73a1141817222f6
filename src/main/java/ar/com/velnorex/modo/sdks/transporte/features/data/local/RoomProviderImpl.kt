/*
 * Builds the Room database on first access and caches it in a companion field that every provider
 * instance shares. When an older file is opened, the build applies the version 2 to 3 migration.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.strings.StringDecoder

internal class RoomProviderImpl(
    private val context: Context,
) : RoomProvider {

    /**
     * Returns the cached database when one is set. Otherwise it builds the database under a lock
     * on this provider and stores it before returning.
     */
    override val database: TransportDatabase
        get() = instance ?: synchronized(this) {
            Room.databaseBuilder(
                context.applicationContext,
                TransportDatabase::class.java,
                "transport_database",
            ).addMigrations(
                migrationFrom2To3,
            ).build()
                .apply { instance = this }
        }

    /**
     * Room runs these two encoded SQL statements when it opens a version 2 file, and needs this
     * step to reach version 3.
     */
    private val migrationFrom2To3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(StringDecoder.decode("Gj2Y"))

            db.execSQL(StringDecoder.decode("Gj2z"))
        }
    }

    companion object {
        @Volatile
        private var instance: TransportDatabase? = null
        private val DATABASE_NAME = StringDecoder.decode("Gj2E")
    }
}
