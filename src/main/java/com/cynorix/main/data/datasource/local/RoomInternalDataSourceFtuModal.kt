/*
 * Keeps FtuModalEntity records keyed by user id in a Room FtuModalDatabase, forwarding each call
 * straight to its DAO. The nullable result of getFtuModal separates a user with no stored entity
 * from one that has one, which matches the separate insert and update calls a caller picks
 * between.
 */
package com.cynorix.main.data.datasource.local

import com.cynorix.main.data.database.ftumodaldb.FtuModalDatabase
import com.cynorix.main.data.datasource.InternalDataSourceFtuModal
import com.cynorix.main.data.model.scratchandwin.FtuModalEntity

class RoomInternalDataSourceFtuModal(private val ftuModalDatabase: FtuModalDatabase) :
    InternalDataSourceFtuModal {
    override suspend fun getFtuModal(userId: String): FtuModalEntity? {
        return ftuModalDatabase.ftuModalEntityDAO().getFtuModal(userId)
    }

    override suspend fun insertFirstTimeFtuModal(ftuModalEntity: FtuModalEntity) {
        ftuModalDatabase.ftuModalEntityDAO().insertFirstTimeFtuModal(ftuModalEntity)
    }

    override suspend fun updateFirstTimeFtuModal(ftuModalEntity: FtuModalEntity) {
        ftuModalDatabase.ftuModalEntityDAO().updateFirstTimeFtuModal(ftuModalEntity)
    }
}
