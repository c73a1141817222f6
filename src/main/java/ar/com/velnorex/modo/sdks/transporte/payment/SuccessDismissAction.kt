/*
 * A callback for dismissing the success state, which asks the view model to get the voucher.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.PaymentViewModel

internal class SuccessDismissAction(
    private val viewModel: PaymentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.getVoucher()
    }
}
