/*
 * Holds the verify-data screen's UI state and one-off navigation events, and restores alias input
 * from saved state. The UI reads uiState and collects eventFlow. Continue actions become
 * navigation events sent from viewModelScope, and the save-contact toggle updates the radio
 * selection in the state.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.AliasCBUState

import app.strings.StringDecoder

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VerifyDataViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    private val _uiState = MutableStateFlow(VerifyDataState())
    val uiState: StateFlow<VerifyDataState> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, an event sent while nothing is collecting is dropped and never
     * reaches a later collector.
     */
    private val _eventFlow = MutableSharedFlow<VerifyDataEvent>()
    val eventFlow: SharedFlow<VerifyDataEvent> = _eventFlow.asSharedFlow()

    /**
     * This flow is public and mutable, so callers outside the view model can also replace its
     * value.
     */
    val aliasState = MutableStateFlow(AliasCBUState())

    init {
        // If nothing is stored under the key, the default AliasCBUState stays in place.
        savedStateHandle.get<AliasCBUState>(StringDecoder.decode("GmQM"))?.let { savedState ->
            aliasState.value = savedState
        }
    }

    fun handleContinue(validatedAliasCBU: ValidatedAliasCBU) {
        emitEvent(VerifyDataEvent.NavigateToNextScreenEvent(validatedAliasCBU))
    }

    private fun emitEvent(event: VerifyDataEvent) {
        // The emit runs in a launched coroutine so callers don't suspend, and it is cancelled once
        // the view model is cleared.
        viewModelScope.launch { _eventFlow.emit(event) }
    }

    internal fun handleSaveContact(isClicked: Boolean) {
        // Update the state with the new value
        _uiState.update { currentState ->
            currentState.copy(isRadioButtonSectionSelected = isClicked)
        }
    }
}
