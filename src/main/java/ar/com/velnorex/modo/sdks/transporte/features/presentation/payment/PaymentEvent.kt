/*
 * Defines the one-shot events that the payment view model emits for the confirmation screen. The
 * collector switches over them, and the variants that carry an ErrorState pass it along for
 * display.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.payment

import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState

sealed interface PaymentEvent {
    data object RetryPayment : PaymentEvent
    data class ShareVoucher(val url: String) : PaymentEvent
    data object ShowPaymentSuccess : PaymentEvent
    data class ShareVoucherError(val error: ErrorState) : PaymentEvent
    data class ShowPaymentPending(val error: ErrorState) : PaymentEvent
    data class ShowPaymentError(val error: ErrorState) : PaymentEvent
    data class UnpaidPaymentError(val error: ErrorState) : PaymentEvent
}
