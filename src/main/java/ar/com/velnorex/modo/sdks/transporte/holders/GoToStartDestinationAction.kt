/*
 * Sends the UI to the start destination computed for the stored account, or emits a missing-data
 * error when no account is stored.
 */
package ar.com.velnorex.modo.sdks.transporte.holders

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.SharedTransportViewModel
import ar.com.velnorex.modo.sdks.transporte.main.SharedTransportEvent

internal suspend fun goToStartDestinationAction(viewModel: SharedTransportViewModel) {
    // The elvis return exits right after the error, so no navigation event is ever sent without an
    // account.
    val accountModel = viewModel.accountModel
        ?: return viewModel.emitError(CustomException.RequiredDataIsMissingException())

    viewModel._eventFlow.emit(
        SharedTransportEvent.GoToStartDestination(
            viewModel.getStartDestination("transport_qr", accountModel, null)
        )
    )
}
