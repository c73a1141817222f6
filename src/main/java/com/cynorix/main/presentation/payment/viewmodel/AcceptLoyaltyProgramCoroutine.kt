/*
 * Sends a loyalty-program acceptance request for a payment and reports the result through the view
 * model's LiveData. The intent carries the payment's amount, reference and merchant tax id, the
 * current time and a decoded constant. Exactly one Event is posted: the mapped acceptance model on
 * success, or true on the error stream.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.qr.loyalty.LoyaltyAcceptPaymentIntent
import com.cynorix.main.data.model.qr.loyalty.LoyaltyPaymentIntentRequest
import com.cynorix.main.presentation.model.Event
import com.cynorix.main.presentation.model.loyalty.toLoyaltyAcceptanceModel

import app.strings.StringDecoder

suspend fun AcceptLoyaltyProgramCoroutine(
    payment: Payment,
    viewModel: LoyaltyTyCAcceptanceViewModel
) {
    val intent = LoyaltyAcceptPaymentIntent(
        payment.totalAmount,
        payment.referenceLabel,
        payment.merchantTaxId,
        System.currentTimeMillis(),
        StringDecoder.decode("GsxX")
    )
    val request =
        LoyaltyPaymentIntentRequest(intent)
    val response = viewModel.acceptLoyaltyProgramUseCase(request)
    if (response.isSuccessful) {
        // A successful response without a loyalty payload still counts as an error. postValue lets
        // this run off the main thread.
        response.response?.loyaltyResponse?.let {
            viewModel._acceptProgramSuccess.postValue(Event(it.toLoyaltyAcceptanceModel()))
        } ?: run {
            viewModel._acceptProgramError.postValue(Event(true))
        }
    } else {
        viewModel._acceptProgramError.postValue(Event(true))
    }
}
