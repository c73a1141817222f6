package ar.com.velnorex.modo.sdks.transporte.payment

import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentViewModel

/**
 * Retries the payment for retryable error types.
 * Only retries on UnpaidDebtPayment or PaymentError.
 */
class RetryOnErrorAction(
    private val errorState: ErrorState,
    private val paymentViewModel: PaymentViewModel
) : () -> Unit {
    override fun invoke() {
        // Only retry on retryable error types
        if (errorState is ErrorState.UnpaidDebtPayment || errorState is ErrorState.PaymentError) {
            paymentViewModel.retry()
        }
    }
}
