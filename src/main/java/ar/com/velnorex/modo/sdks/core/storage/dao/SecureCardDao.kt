/*
 * Room DAO for the SecureCard table, keyed by the card_id column, used by
 * SecureCardLocalDataSourceImpl.
 */
package ar.com.velnorex.modo.sdks.core.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard

@Dao
interface SecureCardDao {

    /**
     * Returns how many rows were removed, so an id with no stored card yields 0.
     */
    @Query("DELETE FROM " + SecureCard.NAME + " WHERE card_id = :cardId")
    suspend fun deleteSecureCard(cardId: String): Int

    @Query("SELECT * FROM " + SecureCard.NAME + " WHERE card_id = :cardId")
    suspend fun getSecureCard(cardId: String): SecureCard?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSecureCard(secureCard: SecureCard): Long

    /**
     * Returns one row id per element, in list order. These insert methods are not suspend
     * functions, so they run on the caller's thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSecureCards(secureCard: List<SecureCard>): List<Long>
}
