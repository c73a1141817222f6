/*
 * Runs one card-details fetch for a single card as a flow pipeline. It wires start, completion,
 * error and value handlers, and each handler gets the card, the optional callback and the retry
 * count.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.domain.usecase.GetCardDetailsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CardDetailsFetchCoroutine(
    private val viewModel: PaymentMethodsViewModel,
    private val card: CardsCard,
    private val callback: ((Any?) -> Unit)?,
    private val retryCount: Int
) {
    suspend fun run() {
        // A new use case is built from the view model's wallet repository on each run. flowOn
        // moves only the upstream fetch onto IO, and the operators below it run in the caller's
        // context. onCompletion sits above catch, so it sees a failure's cause before catch
        // handles it, and it also runs on normal completion.
        GetCardDetailsUseCase(viewModel.walletRepository)
            .invoke(card.cardId)
            .flowOn(Dispatchers.IO)
            .onStart(CardDetailsLoadingStart(card))
            .onCompletion(CardDetailsLoadingFailed(card, callback, retryCount))
            .catch(CardDetailsResetOnError(card, callback, retryCount))
            .collect(CardDetailsCollector(card, callback, retryCount))
    }
}
