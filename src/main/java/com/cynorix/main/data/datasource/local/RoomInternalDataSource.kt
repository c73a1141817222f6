/*
 * Reads every stored CVV by taking the DAO from the injected CvvDatabase and running its
 * select-all query on each call.
 */
package com.cynorix.main.data.datasource.local

import com.cynorix.main.data.database.CvvDatabase
import com.cynorix.main.data.datasource.InternalDataSource
import com.cynorix.main.data.model.cards.CVV

class RoomInternalDataSource(private val cvvDatabase: CvvDatabase) : InternalDataSource {
    override suspend fun getAllCVV(): List<CVV> {
        return cvvDatabase.cvvDAO().getAllCVV()
    }
}
