/*
 * Declares suspend storage operations on card art records keyed by a card id string.
 */
package com.cynorix.main.domain.repository

import com.cynorix.main.data.model.cards.CardArtEntity

interface CardArtRepository {

    suspend fun insertCardArt(cardArtEntity: CardArtEntity)

    suspend fun getCardArt(cardId: String): CardArtEntity?

    suspend fun deleteCardArt(cardId: String)
}
