/*
 * Feeds the repository's payment-intentions flow for paymentId into the view model's loading,
 * error and data handlers, after wrapping it with retryDelay and retrying it under maxRetries.
 */
package com.cynorix.main.presentation.prismav2.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen

class PrismaV2PaymentLoop(
    private val viewModel: PrismaV2ViewModel,
    private val paymentId: String,
    private val retryDelay: Long,
    private val maxRetries: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // flowOn moves only the stages above it to IO; catch gets the errors still left after
        // retrying, not errors thrown in collect.
        PaymentsIntentionsMap(viewModel.walletRepository.getPaymentsIntentions(paymentId), retryDelay)
            .retryWhen(RetryPredicate(maxRetries))
            .flowOn(Dispatchers.IO)
            .onStart(LoadingStateUpdater(viewModel))
            .catch(ErrorStateUpdater(viewModel))
            .collect(IntentionsFlowCollector(viewModel))
    }
}
