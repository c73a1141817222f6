/*
 * Reports whether any cards or accounts exist, fetching both at once in the given scope.
 */
package com.cynorix.main.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun GetPaymentMethodsUseCase.hasWalletData(scope: CoroutineScope): Boolean {
    val cardsRequest = scope.async { fetchCards() }
    val accountsRequest = scope.async { fetchAccounts() }
    // When cards are not empty, the accounts result is never awaited.
    return !cardsRequest.await().isEmpty() || !accountsRequest.await().isEmpty()
}
