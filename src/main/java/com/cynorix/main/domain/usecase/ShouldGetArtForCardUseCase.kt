/*
 * Asks CardArtRepository whether art should be fetched for the card id given at construction. The
 * call runs on an injected dispatcher that defaults to Dispatchers.IO, so tests can supply their
 * own.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.domain.repository.CardArtRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShouldGetArtForCardUseCase(
    private val cardId: String,
    private val cardArtRepository: CardArtRepository,
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend operator fun invoke(): Boolean {
        return withContext(dispatcherIO) {
            cardArtRepository.shouldGetArtForCard(cardId)
        }
    }
}
