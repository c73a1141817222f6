/*
 * Hides the fragment's loyalty tooltip by setting it to GONE, which also removes it from the
 * layout.
 */
package com.cynorix.main.presentation.payment.view

import android.view.View

internal class HideLoyaltyTooltipLambda(private val fragment: PaymentSuccessFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.tooltipLoyalty.visibility = View.GONE
    }
}
