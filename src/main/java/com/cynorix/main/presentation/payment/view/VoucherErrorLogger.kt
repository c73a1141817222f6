/*
 * Logs an optional Glide failure under PaymentSuccessFragment.TAG, then runs the callback and
 * shows the voucher error toast.
 */
package com.cynorix.main.presentation.payment.view

import android.util.Log
import app.strings.StringDecoder
import com.bumptech.glide.load.engine.GlideException

private class VoucherErrorLogger(
    private val exception: GlideException?,
    private val callback: () -> Unit,
    private val fragment: PaymentSuccessFragment
) {

    suspend fun logAndShow() {
        // A null exception skips only the log; the callback and the toast still run, in that
        // order.
        exception?.let { Log.e(PaymentSuccessFragment.TAG, StringDecoder.decode("Gs7v0") + it.message, it) }
        callback()
        fragment.showVoucherErrorToast()
    }

}
