/*
 * Builds the QR for the selected account: it gets a cert for the account and bank, marks the
 * account as last used, then turns the account and cert into a bitmap that is published as
 * UiState.Success.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerBody
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel

internal suspend fun TransportQrViewModel.LoadQrCoroutine() {
        val account = TransportSignerBody.AccountWithBank(
            accountId = accountModel.accountId,
            bankId = accountModel.bankId,
        )
        // Nothing here catches exceptions, so a failing use case ends the function early and
        // leaves _uiState unchanged.
        val cert = certsUseCase(account)

        updateLastUsedAccountUseCase(accountId = accountModel.accountId)

        val bitmap = getQrAndCheckMinAmountUseCase(accountModel, cert)
        _uiState.value = UiState.Success(bitmap)
}
