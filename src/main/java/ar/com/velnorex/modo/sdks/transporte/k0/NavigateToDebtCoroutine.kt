/*
 * Checks the selected account for debt before its QR is loaded. If getDebtsUseCase returns a debt,
 * the account's transport certs are deleted and a GoToStartDestination event carries a DebtScreen
 * for that debt. If it returns null, getQrData continues the QR load.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel
import ar.com.velnorex.modo.sdks.transporte.main.SharedTransportEvent
import ar.com.velnorex.modo.sdks.transporte.navigation.ScreenParams

internal suspend fun TransportQrViewModel.NavigateToDebtCoroutine() {
        // Verificar si hay deuda para la cuenta seleccionada
        val debt = getDebtsUseCase(accountModel = accountModel)
        val nextDestination: ScreenParams?

        // Verificar si hay deuda
        if (debt != null) {
            // The certs are deleted before the event is emitted.
            deleteTransportCertsByAccountUseCase(accountModel.accountId)
            nextDestination = ScreenParams.DebtScreen(debt)
            _eventFlow.emit(SharedTransportEvent.GoToStartDestination(nextDestination))
        } else {
            getQrData()
        }
}
