/*
 * Stores configuration rows in the configs table. saveConfigs replaces the whole table with a new
 * list.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.ConfigsEntity

@Dao
internal interface ConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(configsEntity: ConfigsEntity)

    @Query("DELETE FROM configs")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM configs")
    suspend fun getConfigs(): List<ConfigsEntity>

    @Transaction
    suspend fun saveConfigs(configsEntities: List<ConfigsEntity>) {
        // Clearing first inside the transaction leaves only the given rows. An empty list leaves
        // the table empty, and readers never see a partly written state.
        deleteAll()
        configsEntities.forEach { insert(it) }
    }
}
