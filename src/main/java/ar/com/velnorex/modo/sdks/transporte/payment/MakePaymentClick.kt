/*
 * Builds a click handler that turns the payment-confirmation loading flag on and then asks the
 * view model to make the payment.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentViewModel

private fun MakePaymentClick(
    viewModel: PaymentViewModel,
    isPaymentConfirmationLoading: MutableState<Boolean>,
): () -> Unit {
    return {
        // The flag is set before makePayment is called, and nothing here ever clears it.
        isPaymentConfirmationLoading.value = true
        viewModel.makePayment()
    }
}
