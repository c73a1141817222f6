/*
 * Runs one numpad event as a suspending block and calls onNext only for NavigateToNextScreen.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.presentation.payment.viewmodel.PaymentNumpadEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Handler for numpad events.
 */
class NumpadEventHandler(
    val event: PaymentNumpadEvent,
    val onNext: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        // Any other event type is ignored, so onNext fires at most once per invocation.
        if (event is PaymentNumpadEvent.NavigateToNextScreen){
            onNext()
        }
    }

}
