package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel

/**
 * Restores the transfer state saved in the view model's saved state handle, if any.
 */
internal fun restoreTransferStateAction(viewModel: ConfirmTransferViewModel) {
    val state = viewModel.savedStateHandle.get<TransferState>("transfer_state_key")
    // With no saved state nothing changes; otherwise the transfer state is set before the UI
    // state, both from one value.
    if (state != null) {
        viewModel.setTransferState(state)
        viewModel.setUiState(state)
    }
}
