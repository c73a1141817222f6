/*
 * Builds the success directions from the payment, card flags from the view model's payment
 * details, and the optional scratch-and-win and loyalty arguments.
 */
package com.cynorix.main.presentation.payment.view

import com.cynorix.main.data.model.payments.VisaPaymentData

/**
 * Navigates to success (with the Scratch-and-Win args and loyalty when present).
 */
internal class PendingSuccessNavigation(private val fragment: PaymentPendingFragment) : () -> Unit {
    override fun invoke() {
        // When the payment details are null, both card flags reach the destination as null.
        fragment.navigate(
            PaymentPendingFragmentDirections.actionFragmentPendingToFragmentSuccess(
                fragment.safeArgs.payment,
                VisaPaymentData(
                    isTokenizedPayment = fragment.viewModel.paymentDetailsResponse?.isTokenizedPayment,
                    hasLiabilityShift = fragment.viewModel.paymentDetailsResponse?.hasLiabilityShift
                )
            ).also {
                // Read into a local once so the null check and the set use the same value.
                val scratchArg = fragment.scratchAndWinData
                if (scratchArg != null) it.setScratchAndWinArg(scratchArg)
            }.let { directions ->
                fragment.safeArgs.loyalty?.let { directions.setLoyalty(it) } ?: directions
            }
        )
    }
}
