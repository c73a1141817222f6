/*
 * Closed set of three one-off payment confirmation events; because the interface is sealed, a when
 * over it can be exhaustive.
 */
package com.cynorix.main.presentation.payment.viewmodel

sealed interface PaymentConfirmEvent {
    data object RequestBiometric : PaymentConfirmEvent
    data object ShowError : PaymentConfirmEvent
    data object NavigatePendingTransaction : PaymentConfirmEvent
}
