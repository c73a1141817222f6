/*
 * Clears the amount, unless a general boolean config flag is on. In that case it logs and sets a
 * balance-not-available error on the UI state instead.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel
import app.strings.StringDecoder

class ClearAmountAction(private val viewModel: TransportQrViewModel) : () -> Unit {
    override fun invoke() {
        // When the flag is true, the amount is left as it is and handleQR is not called, so the
        // current QR stays.
        if (viewModel.configProvider.getGeneralBooleanConfig(StringDecoder.decode("GMoy"))) {
            viewModel.logger.debug(
                StringDecoder.decode("GMoF"),
                StringDecoder.decode("GMoX")
            )
            val message = StringDecoder.decode("GMo3")
            viewModel._uiState.value = UiState.Error(
                ErrorState.BalanceNotAvailable(message)
            )
        } else {
            // A null amount is stored through copy, replacing the account object on the view
            // model, before the QR is rebuilt.
            viewModel.accountModel = viewModel.accountModel.copy(
                amount = null
            )
            viewModel.handleQR()
        }
    }
}
