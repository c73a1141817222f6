/*
 * Room data access for the bank_contacts table: a bulk upsert, a full wipe, and a read of every
 * row sorted by name.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankContactLocalEntity

/**
 * Must match the tableName on BankContactLocalEntity, or Room rejects the queries below at compile
 * time.
 */
private const val BANK_CONTACT_TABLE = "bank_contacts"

@Dao
interface BankContactDao {
    /**
     * A row whose id already exists is replaced by the incoming one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContacts(contacts: List<BankContactLocalEntity>)

    @Query("DELETE FROM $BANK_CONTACT_TABLE")
    suspend fun deleteAllContacts()

    @Query("SELECT * FROM $BANK_CONTACT_TABLE ORDER BY userFormattedName")
    suspend fun getContacts(): List<BankContactLocalEntity>
}
