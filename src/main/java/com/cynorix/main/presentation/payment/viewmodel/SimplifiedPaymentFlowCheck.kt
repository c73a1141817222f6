/*
 * Checks whether a payment can take the simplified flow, which needs exactly one enabled payment
 * method, and passes the result to navigation.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.main.MODOPagosSource

/**
 * Helper lambda that runs the simplified payment flow check for
 * PaymentMethodsViewModel.
 */
internal class SimplifiedPaymentFlowCheck(
    private val viewModel: PaymentMethodsViewModel,
    private val payment: Payment
) {

    suspend operator fun invoke() {
        val lsPaymentMethodsEnable = viewModel.lsPaymentMethods.filter { it.enabled }
        // Zero or several enabled methods clear the flag and skip navigation.
        if (lsPaymentMethodsEnable.size != 1) {
            viewModel._isPaymentSimplifiedFlow.value = false
            return
        }

        val paymentMethod = lsPaymentMethodsEnable.first()
        // The method qualifies if it has sufficient funds and either financing is off or it is a
        // card with exactly one installment. A non-card with financing on fails.
        val isPaymentMethodSimplifiedFlow = !paymentMethod.insufficientFunds
                && (!MODOPagosSource.session.qrResponse.installmentsFinancingEnable
                || (paymentMethod as? CardsCard)?.installments?.size == 1)
        payment.singlePaymentMethodAvailable = isPaymentMethodSimplifiedFlow
        /* navegar a simplified flow si tenes un solo medio de pago*/
        viewModel.handleNavigationOnSimplifiedFlow(isPaymentMethodSimplifiedFlow, payment, paymentMethod)
    }
}
