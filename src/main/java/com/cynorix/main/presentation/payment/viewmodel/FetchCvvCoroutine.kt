/*
 * Streams a card's CVV from the wallet repository and hands each flow stage to a view model
 * collector: loading on start, reset on completion, error on failure, and the response per
 * emission.
 */
package com.cynorix.main.presentation.payment.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FetchCvvCoroutine(
    private val viewModel: PaymentMethodsViewModel,
    private val cardId: String
) {

    suspend fun invoke() {
        // flowOn moves only the upstream to IO. catch handles upstream and operator failures but
        // not exceptions thrown inside the final collector.
        viewModel.walletRepository.getCvvViaApi(cardId = cardId)
            .flowOn(Dispatchers.IO)
            .onStart(LoadingStateCollector(viewModel))
            .onCompletion(InitStateResetCollector(viewModel))
            .catch(ErrorStateCollector(viewModel))
            .collect(CvvResponseCollector(viewModel))
    }
}
