/*
 * Holds the success-on-hold screen's ConfirmTransferState in a MutableStateFlow and exposes it
 * read-only as uiState. Construction launches RestoreConfirmTransferState in viewModelScope,
 * passing this ViewModel to it. initialize later swaps in a state built from a given transfer.
 * whatsappInvite launches ShareTransferIntentCoroutine with the caller's context, analytics and
 * state. Both launched blocks run in viewModelScope, so they are cancelled when the ViewModel is
 * cleared.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SuccessAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.analytics.SuccessOnHoldAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.successonhold.RestoreConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.successonhold.ShareTransferIntentCoroutine

import app.strings.StringDecoder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SuccessOnHoldViewModel(
    val savedStateHandle: SavedStateHandle,
    val logger: Logger,
) : ViewModel() {

    /**
     * Starts from a default ConfirmTransferState, and collectors of uiState see that value until
     * something replaces it.
     */
    private val _uiState = MutableStateFlow(ConfirmTransferState())
    val uiState: StateFlow<ConfirmTransferState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch(block = RestoreConfirmTransferState(viewModel = this))
    }

    fun initialize(transferState: ConfirmTransferState) {
        // When transferState has no fromAccount, the call does nothing and the current state stays
        // as it was.
        transferState.fromAccount?.let { fromAccount ->
            // Replaces the whole state, carrying over only the transfer summary fields
            _uiState.update {
                // The account is rebuilt field by field from fromAccount, except its last
                // argument, which is a fixed decoded string rather than a value taken from the
                // source account.
                ConfirmTransferState(
                    null,
                    false,
                    fromAccount = SuccessAccount(
                        fromAccount.id,
                        fromAccount.lastDigits,
                        fromAccount.type,
                        fromAccount.currency,
                        fromAccount.bank,
                        StringDecoder.decode("GmCC"),
                    ),
                    destinatary = transferState.destinatary,
                    amount = transferState.amount,
                    note = transferState.note,
                    transferReason = transferState.transferReason,
                    sharingMessage = transferState.sharingMessage
                )
            }
        }
    }

    /**
     * The share coroutine gets the state argument, not uiState, so what is shared depends on what
     * the caller supplies.
     */
    fun whatsappInvite(context: Context, state: ConfirmTransferState, analytics: SuccessOnHoldAnalytics) {
        viewModelScope.launch(block = ShareTransferIntentCoroutine(
            context,
            analytics,
            viewModel = this,
            state
        ))
    }

    companion object {
        private val TAG = StringDecoder.decode("GmCM")
    }
}
