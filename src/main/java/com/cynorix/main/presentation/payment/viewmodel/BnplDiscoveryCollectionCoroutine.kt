/*
 * Collects the BNPL discovery flow and replaces the view model's discovery list with each emitted
 * list. The finished flag is set after each emission and on failure. On failure, the error is also
 * logged and the loan option is removed from the payment methods.
 */
package com.cynorix.main.presentation.payment.viewmodel

import android.util.Log

import app.strings.StringDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun BnplDiscoveryCollectionCoroutine(viewModel: PaymentMethodsProcessingViewModel) {
    viewModel.run {
        getBNPLDiscoveryUseCase
            .invoke()
            .flowOn(Dispatchers.IO)
            .catch {
                Log.e(this::class.java.simpleName, StringDecoder.decode("GsxTf"), it)
                removeLoanFromPaymentMethods()
                _getBNPLDiscoveryHasFinished.value = true
            }
            .collect { list ->
                lsBNPLDiscoveryItems.clear()
                lsBNPLDiscoveryItems.addAll(list)
                _getBNPLDiscoveryHasFinished.value = true
            }
    }
}
