/*
 * Fetches the FTU modal for the use case's user id from its repository inside the given scope and
 * awaits it.
 */
package com.cynorix.main.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class GetFtuModalAsyncLambda(private val scope: CoroutineScope, private val useCase: GetFtuModalFromDataBaseUseCase) {
    suspend operator fun invoke() = scope.async {
        useCase.ftuModalRepository.getFtuModal(useCase.userId)
    }.await()
}
