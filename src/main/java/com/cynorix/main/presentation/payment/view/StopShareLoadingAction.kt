/*
 * Callable that stops the share button's loading indicator after casting the fragment's binding to
 * FragmentPaymentSuccessBinding.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.databinding.FragmentPaymentSuccessBinding

internal class StopShareLoadingAction(
    private val fragment: PaymentSuccessFragment,
) : () -> Unit {
    override fun invoke() {
        (fragment.binding as FragmentPaymentSuccessBinding).shareIconButtonView.stopLoading()
    }
}
