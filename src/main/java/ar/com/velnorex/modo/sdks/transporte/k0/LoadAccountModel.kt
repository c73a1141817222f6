/*
 * Restores the account from the view model's saved state. When it is found, the code stores it,
 * registers a balance observer for it and builds the QR. Otherwise it logs and shows a generic
 * error.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel
import app.strings.StringDecoder

class LoadAccountModel(private val viewModel: TransportQrViewModel) {
    suspend fun invoke() {
        // SavedStateHandle.get yields null when nothing is stored under the key, and that leads to
        // the error branch.
        val accountModel = viewModel.savedStateHandle.get<AccountModel>(StringDecoder.decode("GMoH"))

        if (accountModel != null) {
            // The steps run in order: store the account, start observing its balance, then build
            // the QR.
            viewModel.accountModel = accountModel
            viewModel.balanceObserverManager.addObserverBalance(accountModel)
            viewModel.handleQR()
        } else {
            // The same decoded text is used as both the log message and the error shown to the
            // user.
            val errorMsg = StringDecoder.decode("GMoa")
            viewModel.logger.debug(
                StringDecoder.decode("GMoQ"),
                errorMsg
            )
            viewModel._uiState.value = UiState.Error(
                ErrorState.GenericError(errorMsg)
            )
        }
    }
}
