/*
 * Passes each selected PaymentMethod to the fragment's loadPaymentData, then calls
 * isLoading(false) once that data has been applied.
 */
package com.cynorix.main.presentation.refund.view

import com.cynorix.main.data.model.carousel.PaymentMethod

class PaymentMethodSelectedHandler(val fragment: RefundDetailFragment) : (PaymentMethod) -> Unit {
    override fun invoke(value: PaymentMethod) {
        fragment.loadPaymentData(value)
        fragment.isLoading(false)
    }
}
