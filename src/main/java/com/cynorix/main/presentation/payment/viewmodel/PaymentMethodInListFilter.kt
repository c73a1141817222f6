package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.carousel.PaymentMethod

/**
 * Small helper used to filter PaymentMethod entries against a captured list.
 */
internal class PaymentMethodInListFilter(
    private val filterList: ArrayList<PaymentMethod>
) : Function1<PaymentMethod, Boolean> {

    /**
     * Uses PaymentMethod equality through contains. An empty captured list rejects every entry.
     */
    override fun invoke(p1: PaymentMethod): Boolean {
        return filterList.contains(p1)
    }
}
