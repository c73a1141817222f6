/*
 * Implements FtuModalRepository as a thin pass-through to InternalDataSourceFtuModal. Reads are
 * keyed by user id, while the first-time insert and the later update both take a whole
 * FtuModalEntity. Callers must choose between insert and update, because nothing here checks
 * whether a record already exists.
 */
package com.cynorix.main.data.repository

import com.cynorix.main.data.datasource.InternalDataSourceFtuModal
import com.cynorix.main.data.model.scratchandwin.FtuModalEntity
import com.cynorix.main.domain.repository.FtuModalRepository

class InternalDataRepositoryFtuModal(
    private val internalDataSourceFtuModal: InternalDataSourceFtuModal
) : FtuModalRepository {

    override suspend fun getFtuModal(userId: String): FtuModalEntity {
        return internalDataSourceFtuModal.getFtuModal(userId)
    }

    override suspend fun insertFirstTimeFtuModal(ftuModalEntity: FtuModalEntity) {
        return internalDataSourceFtuModal.insertFirstTimeFtuModal(ftuModalEntity)
    }

    override suspend fun updateFirstTimeFtuModal(ftuModalEntity: FtuModalEntity) {
        return internalDataSourceFtuModal.updateFirstTimeFtuModal(ftuModalEntity)
    }

}
