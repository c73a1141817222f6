/*
 * Room data access for the contacts table, where a contact is addressed by its phoneNumber and
 * deviceFormattedName pair: bulk upsert, delete by entity, ordered read, single-row lookup and a
 * key-only read.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.PrimaryKeyPair

private const val CONTACT_TABLE = "contacts"

@Dao
interface ContactDao {
    /**
     * On a key clash the old row is removed and the new one written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContacts(contacts: List<ContactLocalEntity>)

    /**
     * Room matches each entity to a row by its primary key and ignores the other fields.
     */
    @Delete
    suspend fun deleteContacts(contacts: List<ContactLocalEntity>)

    @Query("SELECT * FROM $CONTACT_TABLE ORDER BY id")
    suspend fun getContacts(): List<ContactLocalEntity>

    @Query("SELECT * FROM $CONTACT_TABLE WHERE phoneNumber = :phoneNumber AND deviceFormattedName = :deviceFormattedName")
    suspend fun getContactByPrimaryKey(
        phoneNumber: String,
        deviceFormattedName: String,
    ): ContactLocalEntity

    /**
     * Reads only the two key columns, which avoids loading whole rows when a caller just compares
     * keys.
     */
    @Query("SELECT phoneNumber, deviceFormattedName FROM $CONTACT_TABLE")
    suspend fun getAllPrimaryKeys(): List<PrimaryKeyPair>
}
