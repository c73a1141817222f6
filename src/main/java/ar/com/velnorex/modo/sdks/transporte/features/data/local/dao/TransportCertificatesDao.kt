/*
 * Reads and edits signed certificates in the certificates table, either for one accountId or
 * across all accounts. Inserts replace conflicting rows, and deletes return how many rows they
 * removed.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.LocalSignedCertificateEntity

@Dao
internal interface TransportCertificatesDao {

    @Query("SELECT * FROM certificates WHERE accountId = :accountId")
    suspend fun getCertificates(accountId: String): List<LocalSignedCertificateEntity>

    @Query("SELECT * FROM certificates")
    suspend fun getAllCertificates(): List<LocalSignedCertificateEntity>

    /**
     * Returns the SQLite row id of the stored row. It does not suspend, so it blocks the caller.
     * Room rejects it on the main thread because the builder does not allow main-thread queries.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCertificate(signedCertificate: LocalSignedCertificateEntity): Long

    /**
     * Returns one row id for each input certificate, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllCertificates(signedCertificates: List<LocalSignedCertificateEntity>): List<Long>

    @Query("DELETE FROM certificates WHERE accountId = :accountId")
    suspend fun deleteCertificates(accountId: String): Int

    /**
     * Removes only rows that match both the account and the exact flags string.
     */
    @Query("DELETE FROM certificates WHERE accountId = :accountId and flags = :flags")
    suspend fun deleteCertificate(accountId: String, flags: String): Int

    @Query("DELETE FROM certificates")
    suspend fun deleteAllCertificate(): Int
}
