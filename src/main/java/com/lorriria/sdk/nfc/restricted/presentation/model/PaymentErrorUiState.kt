/*
 * Closed set of payment error states for the UI, so a when over them can be exhaustive without an
 * else branch.
 */
package com.lorriria.sdk.nfc.restricted.presentation.model

sealed class PaymentErrorUiState {
    data class RetrievablePaymentError(val code: String) : PaymentErrorUiState()
    data class NonRetrievablePaymentError(val code: String) : PaymentErrorUiState()
    data object CredentialTimeOut : PaymentErrorUiState()
    /**
     * This is the only case with a deep link, and it may be null.
     */
    data class NoDefaultCard(val code: String, val deepLink: String?) : PaymentErrorUiState()
    data class CardNotExisting(val code: String) : PaymentErrorUiState()
    data class CardSuspended(val code: String) : PaymentErrorUiState()
    data class PosCommDisconnected(val code: String) : PaymentErrorUiState()
}
