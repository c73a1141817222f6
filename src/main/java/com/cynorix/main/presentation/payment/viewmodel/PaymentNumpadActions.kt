/*
 * Numpad screen inputs: a continue press carrying the payment, or a keyboard press carrying its
 * string value.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.payments.Payment

sealed interface PaymentNumpadActions {
    data class OnContinueClicked(val payment: Payment) : PaymentNumpadActions
    data class OnKeyboardInteraction(val value: String) : PaymentNumpadActions
}
