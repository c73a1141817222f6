/*
 * Adapts PaymentPendingFragment.processCancellation into a Function1, so a cancellation
 * ResponseResult can be passed wherever a one-argument callback is expected.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.response.ResponseResult

/**
 * Lambda wrapper class for cancellation result processing.
 */
class CancellationResultLambda(
    private val fragment: PaymentPendingFragment
) : Function1<ResponseResult, Unit> {
    override fun invoke(it: ResponseResult) {
        fragment.processCancellation(it)
    }
}
