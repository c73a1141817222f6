/*
 * Reads a ConfirmTransferState from the view model's SavedStateHandle under a decoded key and,
 * when one is present, passes it to initialize. It is shaped as a suspend block taking a
 * CoroutineScope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.successonhold

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.SuccessOnHoldViewModel

import app.strings.StringDecoder

import kotlinx.coroutines.CoroutineScope

/**
 * Restores the ConfirmTransfer state from the SavedStateHandle and initializes the view model with it.
 */
class RestoreConfirmTransferState(
    private val viewModel: SuccessOnHoldViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When nothing is stored under that key, get returns null, so initialize is skipped and
        // the view model keeps its current state.
        viewModel.savedStateHandle
            .get<ConfirmTransferState>(StringDecoder.decode("GMkt"))
            ?.let { lastState ->
                viewModel.initialize(lastState)
            }
    }
}
