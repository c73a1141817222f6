/*
 * Holds the payment intention's UI state, starting at Init, and launches a PrismaV2PaymentLoop in
 * viewModelScope, so the loop is cancelled when the view model is cleared.
 */
package com.cynorix.main.presentation.prismav2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringDecoder
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.presentation.model.UiState
import kotlinx.coroutines.launch

internal class PrismaV2ViewModel(internal val walletRepository: WalletRepository) : ViewModel() {

    /**
     * Starting at Init means the first value an observer sees triggers the view's setup and the
     * start of polling.
     */
    internal val mutableIntentionUiState = MutableLiveData<UiState<IntentionsResponse>>(UiState.Init())
    var intentionUiState: LiveData<UiState<IntentionsResponse>> = mutableIntentionUiState

    /**
     * Defaults are 3000 ms between polls and at most 20 attempts, but the view passes its own
     * values.
     */
    fun loopPaymentPrismaV2(
        id: String,
        ptmPollingInterval: Long = 3000L,
        ptmPollingMaxAttempts: Int = 20,
    ) {
        viewModelScope.launch {
            PrismaV2PaymentLoop(
                viewModel = this@PrismaV2ViewModel,
                id = id,
                pollingInterval = ptmPollingInterval,
                pollingMaxAttempts = ptmPollingMaxAttempts,
            )
        }
    }

    /**
     * Marks a failed intention status, which error mapping and retry treat separately from network
     * errors.
     */
    class StatusFailedException : Throwable()

}

private val HUMAN_INTERACTION = StringDecoder.decode("GsJM")
