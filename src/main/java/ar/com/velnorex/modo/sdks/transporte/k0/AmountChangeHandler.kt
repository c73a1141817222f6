/*
 * Applies an edited amount: it formats the raw number, copies it into the view model's account,
 * and then asks the view model to rebuild the QR.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel
import ar.com.velnorex.modo.sdks.transporte.utils.formatRawAmount

class AmountChangeHandler(private val viewModel: TransportQrViewModel) : (Double) -> Unit {
    override fun invoke(amount: Double) {
        viewModel.accountModel = viewModel.accountModel.copy(amount = formatRawAmount(amount))
        // This runs after the copy, so the QR rebuild comes after the new amount is in place.
        viewModel.handleQR()
    }
}
