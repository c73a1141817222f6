/*
 * Implements CardArtRepository by forwarding each delete, get and insert call, with the same card
 * id or entity, to the injected InternalDataSourceCardArt. Results and exceptions pass through
 * unchanged, and no state is kept here.
 */
package com.cynorix.main.data.repository

import com.cynorix.main.data.datasource.InternalDataSourceCardArt
import com.cynorix.main.data.model.cards.CardArtEntity
import com.cynorix.main.domain.repository.CardArtRepository

class InternalDataRepositoryCardArt(
    private val internalDataSourceCardArt: InternalDataSourceCardArt
) : CardArtRepository {
    override suspend fun deleteCardArt(cardId: String) {
        return internalDataSourceCardArt.deleteCardArt(cardId)
    }

    override suspend fun getCardArt(cardId: String): CardArtEntity {
        return internalDataSourceCardArt.getCardArt(cardId)
    }

    override suspend fun insertCardArt(cardArtEntity: CardArtEntity) {
        return internalDataSourceCardArt.insertCardArt(cardArtEntity)
    }


}
