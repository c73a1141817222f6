/*
 * Predicate that keeps a payment method only if it equals an entry in the allowed list.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.carousel.PaymentMethod

internal class PaymentMethodFilter(private val allowed: ArrayList<PaymentMethod>) : Function1<PaymentMethod, Boolean> {
    override fun invoke(it: PaymentMethod): Boolean {
        return allowed.contains(it)
    }

}
