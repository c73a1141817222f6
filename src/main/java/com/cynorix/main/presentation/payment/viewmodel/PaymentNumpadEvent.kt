/*
 * Numpad outcomes: an error carrying a message, or moving to the next screen.
 */
package com.cynorix.main.presentation.payment.viewmodel

sealed class PaymentNumpadEvent {
    data class OnError(val message: String) : PaymentNumpadEvent()
    data object NavigateToNextScreen : PaymentNumpadEvent()
}
