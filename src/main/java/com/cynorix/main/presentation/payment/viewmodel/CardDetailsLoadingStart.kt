package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.cards.CardsCard
import kotlinx.coroutines.flow.FlowCollector

/**
 * Marks the card as loading its details when the card details flow starts.
 */
internal class CardDetailsLoadingStart(
    private val card: CardsCard
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        // Set before any detail arrives. The collector and both error handlers clear it.
        card.loadingDetails = true
    }
}
