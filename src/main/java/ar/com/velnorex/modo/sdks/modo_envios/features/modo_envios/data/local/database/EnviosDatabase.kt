/*
 * Declares the Room database that holds both contact tables and hands out their DAOs. Room
 * generates the implementation.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.BankContactDao
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao.ContactDao
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankContactLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactLocalEntity

/**
 * Version must be raised after any entity schema change. exportSchema = false stops Room from
 * writing schema files.
 */
@Database(
    entities = [
        BankContactLocalEntity::class,
        ContactLocalEntity::class,
    ],
    version = 15,
    exportSchema = false,
)
/**
 * Needed for fields such as BankContactLocalEntity.account, which is not a column type Room can
 * store on its own.
 */
@TypeConverters(Converters::class)
abstract class EnviosDatabase : RoomDatabase() {
    abstract fun bankContactDao(): BankContactDao

    abstract fun contactDao(): ContactDao
}
