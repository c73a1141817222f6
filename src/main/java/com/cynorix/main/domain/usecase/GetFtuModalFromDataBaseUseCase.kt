/*
 * Reads the FTU modal record and its status for the userId fixed at construction. Each repository
 * call runs on the injected dispatcher, which is IO by default.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.scratchandwin.FtuModalEntity
import com.cynorix.main.domain.repository.FtuModalRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFtuModalFromDataBaseUseCase(
    private val userId: String,
    private val ftuModalRepository: FtuModalRepository,
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
) {

    suspend operator fun invoke(): FtuModalEntity? =
        withContext(dispatcherIO) {

            ftuModalRepository.getFtuModal(
                userId = userId
            )

        }

    /**
     * A missing status record yields false, as does a null flag if firstTimeUser is nullable.
     */
    suspend fun isFirstTime(): Boolean =
        withContext(dispatcherIO) {
            ftuModalRepository
                .getFtuModalStatus(userId)
                ?.firstTimeUser ?: false
        }
}
