/*
 * Hands each response result to the fragment's scratch-and-win processing through a function-typed
 * handler.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.response.ResponseResult

/**
 * Result handler forwarding responses to processScratchAndWinMode.
 */
internal class PendingResultHandler(private val fragment: PaymentPendingFragment) : (ResponseResult) -> Unit {
    override fun invoke(response: ResponseResult) {
        fragment.processScratchAndWinMode(response)
    }
}
