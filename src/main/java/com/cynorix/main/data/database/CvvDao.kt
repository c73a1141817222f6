/*
 * Room DAO whose single query returns every row of the CVV table.
 */
package com.cynorix.main.data.database

import androidx.room.Dao
import androidx.room.Query
import com.cynorix.main.data.model.cards.CVV

@Dao
interface CvvDao {
    @Query("SELECT * FROM CVV")
    suspend fun getAllCVV(): List<CVV>
}
