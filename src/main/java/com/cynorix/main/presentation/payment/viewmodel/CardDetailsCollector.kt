/*
 * Applies each emitted CardDetails value to one card and reports that card's position through the
 * callback.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.cards.CardDetails
import com.cynorix.main.data.model.cards.CardsCard
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the card details loading flow.
 */
internal class CardDetailsCollector(
    private val card: CardsCard,
    private val onCardUpdate: (Int) -> Unit,
    private val index: Int
) : FlowCollector<CardDetails> {

    override suspend fun emit(value: CardDetails) {
        card.loadingDetails = false
        card.cardDetails = value
        // Notified last, so the listener reads the cleared loading flag and the new details.
        onCardUpdate(index)
    }
}
