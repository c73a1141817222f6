/*
 * Function object taking an optional payment method and an installment option. Invoking it has no
 * effect.
 */
package com.cynorix.main.presentation.installments

import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption

object PaymentInstallmentCheck : ((PaymentMethod?, InstallmentOption) -> Unit) {
    override fun invoke(payment: PaymentMethod?, installment: InstallmentOption) {
        // No operation
    }
}
