/*
 * Holds the new-phone screen's state. A StateFlow of NewPhoneState carries loading, error and
 * tooltip data, and Compose MutableState holders keep the typed number and its validity. One-off
 * navigation events go out through a SharedFlow that the screen collects.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.newphone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.newphone.GetUserByPhoneUseCase

import app.strings.StringDecoder

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewPhoneViewModel(
    private val getUserByPhoneUseCase: GetUserByPhoneUseCase,
) : ViewModel() {
    private val _uiState = MutableStateFlow(NewPhoneState())
    val uiState: StateFlow<NewPhoneState> = _uiState.asStateFlow()

    /**
     * Without replay or buffer, an event emitted while no collector is subscribed is dropped
     * rather than queued.
     */
    private val _eventFlow = MutableSharedFlow<NewPhoneEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    val isValid = mutableStateOf(false)

    /**
     * Seeded with a decoded literal as the initial text.
     */
    val phoneNumber = mutableStateOf(TextFieldValue(StringDecoder.decode("GmYR")))

    /**
     * Emits from viewModelScope, so callers need not suspend, and pending emits are cancelled when
     * the view model is cleared.
     */
    private fun emitEvent(event: NewPhoneEvent) {
        viewModelScope.launch {
            _eventFlow.emit(event)
        }
    }

    fun updateTooltip(message: String, variant: TooltipVariants) {
        // update applies the copy atomically, so concurrent changes to other fields are not lost.
        _uiState.update {
            it.copy(tooltipMessage = message, tooltipVariant = variant)
        }
    }

    fun validatePhoneNumber() {
        viewModelScope.launch {
        }
    }
}
