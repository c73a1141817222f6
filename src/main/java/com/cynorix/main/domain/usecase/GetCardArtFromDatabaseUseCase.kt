/*
 * Reads the stored card art for the single card id fixed at construction.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.cards.CardArtEntity
import com.cynorix.main.domain.repository.CardArtRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetCardArtFromDatabaseUseCase(
    private val cardId: String,
    private val cardArtRepository: CardArtRepository,
    private val dispatcherIO: CoroutineDispatcher = Dispatchers.IO
) {
    suspend operator fun invoke(): CardArtEntity {
        // The lookup runs on the IO dispatcher unless a different dispatcher is passed to the
        // constructor.
        return withContext(dispatcherIO) {
            cardArtRepository.getCardArtByCardId(cardId)
        }
    }
}
