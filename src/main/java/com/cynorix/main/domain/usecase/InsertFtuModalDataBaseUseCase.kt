/*
 * Inserts or updates the FTU modal record for a user on the provider's IO dispatcher. The
 * repository's Boolean result is then passed to a callback.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.provider.DefaultDispatcherProvider
import com.cynorix.main.domain.repository.FtuModalRepository
import kotlinx.coroutines.withContext

class InsertFtuModalDataBaseUseCase(
    private val ftuModalRepository: FtuModalRepository,
    private val dispatcherProvider: DefaultDispatcherProvider = DefaultDispatcherProvider()
) {

    suspend operator fun invoke(
        userId: String,
        onCompletion: (Boolean) -> Unit
    ) {
        withContext(dispatcherProvider.IO()) {
            // onCompletion runs inside withContext, so it executes on the IO dispatcher. It is
            // skipped if the repository throws.
            onCompletion(
                ftuModalRepository.insertOrUpdateFtuModal(
                    userId = userId
                )
            )
        }
    }
}
