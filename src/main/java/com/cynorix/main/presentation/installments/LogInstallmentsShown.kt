/*
 * Ties a payment method to the view model so that invoking the object logs that the installments
 * screen was shown.
 */
package com.cynorix.main.presentation.installments

import com.cynorix.main.data.model.carousel.PaymentMethod

class LogInstallmentsShown(
    val viewModel: InstallmentsSelectorViewModel,
    val paymentMethod: PaymentMethod,
) {
    suspend operator fun invoke() {
        viewModel.logInstallmentsScreenShowed(paymentMethod)
    }
}
