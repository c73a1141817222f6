/*
 * Room database at schema version 1 whose only table holds SecureCard rows, reached through the
 * secureCardDao accessor.
 */
package ar.com.velnorex.modo.sdks.core.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import ar.com.velnorex.modo.sdks.core.storage.dao.SecureCardDao
import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard

@Database(entities = [SecureCard::class], version = 1, exportSchema = false)
abstract class CoreDatabase : RoomDatabase() {

    abstract fun secureCardDao(): SecureCardDao
}
