/*
 * Copies a cached card image onto each session card whose id matches the entity's card id; no
 * cards means nothing happens.
 */
package com.cynorix.main.presentation

import com.cynorix.main.data.model.cards.CardArtEntity
import com.cynorix.main.main.MODOPagosSource

fun applyCardArtCoroutine(cardArtEntity: CardArtEntity) {
    if (MODOPagosSource.session.lsCards.isNotEmpty()) {
        for (card in MODOPagosSource.session.lsCards) {
            if (card.cardId == cardArtEntity.cardId) {
                card.setImageCard(cardArtEntity.image)
            }
        }
    }
}
