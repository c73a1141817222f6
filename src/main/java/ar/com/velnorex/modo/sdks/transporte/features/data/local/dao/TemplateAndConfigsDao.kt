/*
 * Keeps one template and configuration record in cargas_configuration, replaced as a whole on each
 * save.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.TemplateQrAndConfigEntity

@Dao
internal interface TemplateAndConfigsDao {

    /**
     * Room returns the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM cargas_configuration")
    suspend fun getTemplateAndConfigs(): TemplateQrAndConfigEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(templateQrAndConfigEntity: TemplateQrAndConfigEntity)

    @Query("DELETE FROM cargas_configuration")
    suspend fun deleteAll(): Int

    @Transaction
    suspend fun saveTemplateAndConfigs(templateQrAndConfigEntity: TemplateQrAndConfigEntity) {
        // Clearing before inserting, in one transaction, keeps at most one row, so the single-row
        // read is unambiguous.
        deleteAll()
        insert(templateQrAndConfigEntity)
    }
}
