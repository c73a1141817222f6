/*
 * Handles a response result by stopping the button loader first and then passing the result to the
 * fragment's intention processing.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.response.ResponseResult

class ResponseResultHandler(
    private val fragment: PaymentMethodsFragment
) : Function1<ResponseResult, Unit> {

    override fun invoke(result: ResponseResult) {
        fragment.startLoadingButtonIfNeeded(false)
        fragment.processIntentions(result)
    }
}
