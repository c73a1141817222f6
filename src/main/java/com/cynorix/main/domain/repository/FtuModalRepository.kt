package com.cynorix.main.domain.repository

import com.cynorix.main.data.model.scratchandwin.FtuModalEntity

/**
 * Repository interface for FTU modal operations.
 */
interface FtuModalRepository {

    /**
     * Create first time Ftu modal object.
     */
    suspend fun insertFirstTimeFtuModal(ftuModalEntity: FtuModalEntity)

    suspend fun updateFirstTimeFtuModal(ftuModalEntity: FtuModalEntity)

    /**
     * Looked up by userId; a null result means no modal record is stored for that user.
     */
    suspend fun getFtuModal(userId: String): FtuModalEntity?
}
