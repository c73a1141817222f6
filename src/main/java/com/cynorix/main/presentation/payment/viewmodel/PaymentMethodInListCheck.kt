package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.carousel.PaymentMethod

/**
 * Helper lambda that checks whether a PaymentMethod is present in a provided list.
 */
internal class PaymentMethodInListCheck(
    private val list: ArrayList<PaymentMethod>
) : Function1<PaymentMethod, Boolean> {

    /**
     * True only when an equal entry is in the captured list. An empty list always gives false.
     */
    override fun invoke(p1: PaymentMethod): Boolean {
        return list.contains(p1)
    }
}
