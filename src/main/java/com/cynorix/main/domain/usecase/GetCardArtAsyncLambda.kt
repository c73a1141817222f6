/*
 * Loads the card art for the use case's card id from its repository inside the given scope and
 * awaits the result.
 */
package com.cynorix.main.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class GetCardArtAsyncLambda(
    private val scope: CoroutineScope,
    private val useCase: GetCardArtFromDatabaseUseCase,
) {
    suspend operator fun invoke() =
        scope.async {
            useCase.cardArtRepository.getCardArt(useCase.cardId)
        }.await()
}
