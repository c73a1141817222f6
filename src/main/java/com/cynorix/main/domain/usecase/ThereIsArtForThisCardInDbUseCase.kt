package com.cynorix.main.domain.usecase

import com.cynorix.main.domain.repository.CardArtRepository
import java.util.Calendar

internal class ThereIsArtForThisCardInDbUseCase(
    private val cardId: String,
    private val cardArtRepository: CardArtRepository,
) {
    /**
     * Returns true when no entry is stored, its image is blank, or its ttl is null or not after
     * now in milliseconds.
     */
    suspend operator fun invoke(): Boolean {
        val response = cardArtRepository.getCardArt(cardId)

        // Only a stored entry whose image is not blank and whose ttl is still in the future yields false
        return if (response != null && response.image?.isBlank() != true && (response.ttl?.toLong()
                ?: 0L) > Calendar.getInstance().timeInMillis
        ) {
            false
        } else
            true
    }
}
