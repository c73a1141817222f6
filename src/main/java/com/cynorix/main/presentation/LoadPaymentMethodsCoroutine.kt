/*
 * Loads payment methods through the use case. On success it starts card-art loading, and on
 * failure it records an interrupted analytics event.
 */
package com.cynorix.main.presentation

import app.strings.StringDecoder
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.domain.usecase.GetPaymentMethodsUseCase
import kotlinx.coroutines.CoroutineDispatcher

suspend fun loadPaymentMethodsCoroutine(
    viewModel: MODOPagosInitializerViewModel,
    fetchCardArtDispatcher: CoroutineDispatcher,
    callbackDispatcher: CoroutineDispatcher
) {
    val getPaymentMethods = GetPaymentMethodsUseCase(
        viewModel.walletRepository
    )

    val loaded = getPaymentMethods()
    if (loaded) {
        viewModel.getCardArts(
            fetchCardArtDispatcher,
            callbackDispatcher
        )
    } else {
        AnalyticsHelper.logInterruptedEvent(StringDecoder.decode("GsYG"))
    }
    // The result is posted in both cases, and only after getCardArts has returned. postValue lets
    // this run off the main thread.
    viewModel._cardsAndAccountsLoadFinished.postValue(loaded)
}
