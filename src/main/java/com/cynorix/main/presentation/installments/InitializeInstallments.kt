/*
 * Bundles a view model with a payment method so that invoking the object runs the suspend
 * installment initialization for that method.
 */
package com.cynorix.main.presentation.installments

import com.cynorix.main.data.model.carousel.PaymentMethod

class InitializeInstallments(
    val viewModel: InstallmentsSelectorViewModel,
    val paymentMethod: PaymentMethod,
) {
    suspend operator fun invoke() {
        viewModel.initializeInstallments(paymentMethod)
    }
}
