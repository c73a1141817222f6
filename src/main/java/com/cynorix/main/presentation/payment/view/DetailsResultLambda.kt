package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.response.ResponseResult

/**
 * Lambda wrapper class for details result processing.
 */
class DetailsResultLambda(
    private val fragment: PaymentPendingFragment
) : Function1<ResponseResult, Unit> {
    override fun invoke(it: ResponseResult) {
        // Forwards the details result to the fragment unchanged.
        fragment.processDetails(it)
    }
}
