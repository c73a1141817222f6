/*
 * Composable wrapper that renders HandleUiEvent with the held numpad event and callback whenever
 * it is invoked inside a composition.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import com.cynorix.main.presentation.payment.viewmodel.PaymentNumpadEvent

class PaymentNumpadEventContent(
    val event: PaymentNumpadEvent,
    val callback:
        () -> Unit,
    val changedFlags: Int
) {

    @Composable
    operator fun invoke() {
        HandleUiEvent(
            event,
            callback,
        )
    }
}
