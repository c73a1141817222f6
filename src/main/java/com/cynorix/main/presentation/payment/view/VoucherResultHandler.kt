/*
 * Forwards each voucher ResponseResult to the fragment's processVoucher together with a new
 * StopShareLoadingAction for the same fragment.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.response.ResponseResult

internal class VoucherResultHandler(
    private val fragment: PaymentSuccessFragment,
) : (ResponseResult) -> Unit {
    override fun invoke(result: ResponseResult) {
        fragment.processVoucher(result, StopShareLoadingAction(fragment))
    }
}
