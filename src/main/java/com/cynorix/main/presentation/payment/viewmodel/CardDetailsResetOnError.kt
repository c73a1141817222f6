/*
 * Resets a card after its details flow fails: loading stops, the detail view is hidden, details
 * are marked unavailable, and then its index is reported.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.cards.CardsCard
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler for the card details loading flow.
 */
internal class CardDetailsResetOnError(
    private val card: CardsCard,
    private val onCardUpdate: (Int) -> Unit,
    private val index: Int
) {
    suspend fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        card.loadingDetails = false
        card.detailVisible = false
        card.detailsAvailable = false
        onCardUpdate(index)
    }
}
