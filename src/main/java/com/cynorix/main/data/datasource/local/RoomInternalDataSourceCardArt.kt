/*
 * Implements card-art storage over a Room CardArtDatabase. Each call fetches the DAO from the
 * injected database and forwards its argument unchanged, so lookups and deletes act by card id and
 * inserts take a whole CardArtEntity.
 */
package com.cynorix.main.data.datasource.local

import com.cynorix.main.data.database.cardartdb.CardArtDatabase
import com.cynorix.main.data.datasource.InternalDataSourceCardArt
import com.cynorix.main.data.model.cards.CardArtEntity

class RoomInternalDataSourceCardArt(private val cardArtDatabase: CardArtDatabase) :
    InternalDataSourceCardArt {
    override suspend fun getCardArt(cardId: String): CardArtEntity {
        return cardArtDatabase.cardArtEntityDAO().getCardArt(cardId)
    }

    override suspend fun deleteCardArt(cardId: String) {
        cardArtDatabase.cardArtEntityDAO().deleteCartArt(cardId)
    }

    override suspend fun insertCardArt(cardArtEntity: CardArtEntity) {
        cardArtDatabase.cardArtEntityDAO().insertCardArt(cardArtEntity)
    }
}
