/*
 * Sends a loyalty-program confirmation for a payment, mirroring the accept flow but with a
 * different decoded constant and the bank payment id. Exactly one Event is posted: the mapped
 * acceptance model to the confirm-success LiveData, or true to the confirm-error LiveData.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.qr.loyalty.LoyaltyConfirmPaymentIntent
import com.cynorix.main.data.model.qr.loyalty.LoyaltyPaymentIntentConfirmRequest
import com.cynorix.main.presentation.model.Event
import com.cynorix.main.presentation.model.loyalty.toLoyaltyAcceptanceModel

import app.strings.StringDecoder

suspend fun ConfirmLoyaltyProgramCoroutine(
    payment: Payment,
    viewModel: LoyaltyTyCAcceptanceViewModel
) {
    val intent = LoyaltyConfirmPaymentIntent(
        payment.totalAmount,
        payment.referenceLabel,
        payment.merchantTaxId,
        System.currentTimeMillis(),
        StringDecoder.decode("GsxTX"),
        payment.bankPaymentId ?: StringDecoder.decode("GsxTF")
    )
    val request =
        LoyaltyPaymentIntentConfirmRequest(
            intent
        )
    val response = viewModel.confirmLoyaltyProgramUseCase(request)
    if (response.isSuccessful) {
        // A successful response whose loyalty payload is missing goes to the error stream, the
        // same as a failed response.
        response.response?.loyaltyResponse?.let {
            viewModel._confirmProgramSuccess.postValue(Event(it.toLoyaltyAcceptanceModel()))
        } ?: run {
            viewModel._confirmProgramError.postValue(Event(true))
        }
    } else {
        viewModel._confirmProgramError.postValue(Event(true))
    }
}
