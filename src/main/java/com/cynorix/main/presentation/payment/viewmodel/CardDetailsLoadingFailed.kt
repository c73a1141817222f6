/*
 * On a failed card details load, clears the card's loading flag and reports its index, leaving any
 * earlier details in place.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.cards.CardsCard
import kotlinx.coroutines.flow.FlowCollector

internal class CardDetailsLoadingFailed(
    private val card: CardsCard,
    private val onCardUpdate: (Int) -> Unit,
    private val index: Int
) {
    suspend fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        card.loadingDetails = false
        onCardUpdate(index)
    }
}
