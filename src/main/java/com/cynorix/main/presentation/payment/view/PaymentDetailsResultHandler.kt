/*
 * Handles a payment-details result by recording the details for analytics when they are present,
 * then handing the whole result to the fragment.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.payments.PaymentsDetailsResponse
import com.cynorix.main.data.model.response.ResponseResult

class PaymentDetailsResultHandler(private val fragment: PaymentPendingFragment) : (ResponseResult) -> Unit {
    override fun invoke(responseResult: ResponseResult) {
        // The cast is nullable. A null response skips analytics while processDetails still runs,
        // and a response of another type throws ClassCastException.
        val paymentResponse = responseResult.response as PaymentsDetailsResponse?
        paymentResponse?.let { response ->
            AnalyticsHelper.eventProperty.setPaymentDetailsResponse(response)
        }
        fragment.processDetails(responseResult)
    }
}
