/*
 * Drives the alias/CBU input screen: it trims and checks each edit, tracks whether the text is
 * valid and, on submit, calls the validation use case. It keeps two kinds of state: a StateFlow of
 * AliasCBUState (loading, button, result) and separate Compose states for the field, validity and
 * helper text. updateAliasCBU has to run on every edit so that isValid is current when
 * validateInput reads it. Results reach the UI through eventFlow, whose collector turns them into
 * navigation or an error dialog.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.aliasCBU.ValidateAliasCBUUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics

import app.strings.StringDecoder

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AliasCBUViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val validateAliasCBUUseCase: ValidateAliasCBUUseCase,
) : ViewModel() {
    private val _uiState = MutableStateFlow<AliasCBUState>(AliasCBUState())
    val uiState = _uiState.asStateFlow()

    // Evento event flow para notificar a la UI
    private val _eventFlow = MutableSharedFlow<AliasCBUEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Launches one coroutine per event, so the call returns at once. With no replay or buffer, an
     * event emitted while nothing collects is lost.
     */
    private fun emitEvent(event: AliasCBUEvent) {
        viewModelScope.launch { _eventFlow.emit(event) }
    }

    val aliasCBUValue = mutableStateOf(TextFieldValue(StringDecoder.decode("GZhE")))
    val isValid = mutableStateOf(false)
    var hasStartedTyping = mutableStateOf(false)
    var forceErrorHelper = mutableStateOf(false)
    val helperText = mutableStateOf<String?>(null)
    /**
     * updateAliasCBU cuts longer input down to this many characters.
     */
    private val maxAliasCBULength = 22

    /**
     * Besides returning validity, this sets the analytics CBU type, may clear helperText and sets
     * isButtonDisabled. Text shorter than 6 characters is rejected with the button disabled.
     */
    private fun isValidAliasCBU(analyticsTracker: AliasCBUAnalytics, input: String): Boolean {
        if (input.length < 6) {
            analyticsTracker.setCbuType(StringDecoder.decode("GZhD"))
            helperText.value = null
            _uiState.update { it.copy(isButtonDisabled = true) }
            return false
        } else {
            // Check if the input contains any letters
            for (char in input) {
                // Only the first letter found decides this step. If the alias pattern fully
                // matches, the method returns true; otherwise the loop stops and the text falls
                // through to the second pattern.
                if (Character.isLetter(char)) {
                    // If the input contains letters, it has to match the alias format
                    if (Regex(StringDecoder.decode("GZhM")).matches(input)) {
                        analyticsTracker.setCbuType(StringDecoder.decode("GZhY"))
                        helperText.value = null
                        _uiState.update { it.copy(isButtonDisabled = false) }
                        return true
                    } else {
                        break
                    }
                }
            }
            // Text with no letters, or whose letters failed the alias pattern, is tested here. On
            // a match, getCBUType derives the analytics type from the input.
            if (Regex(StringDecoder.decode("GZhz")).matches(input)) {
                analyticsTracker.setCbuType(AliasCBUAnalytics.getCBUType(input))
                helperText.value = null
                _uiState.update { it.copy(isButtonDisabled = false) }
                return true
            } else {
                if (input.isEmpty()) {
                    analyticsTracker.setCbuType(StringDecoder.decode("GZhD"))
                    helperText.value = null
                    _uiState.update { it.copy(isButtonDisabled = true) }
                    return false
                }
                // Invalid text of 6 or more characters returns false but leaves the button
                // enabled. Pressing it runs validateInput, which then shows invalidTextFormat.
                analyticsTracker.setCbuType(StringDecoder.decode("GZhD"))
                _uiState.update { it.copy(isButtonDisabled = false) }
                return false
            }
        }
    }

    /**
     * Reads the stored result from uiState, so it must run after aliasCBU is set. The
     * account-selected event is sent even when no bank name is present.
     */
    private fun trackTransferCBUAccountSelected(analyticsTracker: AliasCBUAnalytics) {
        uiState.value.aliasCBU?.account?.bank?.name?.let { analyticsTracker.setDestinationBankName(it) }
        analyticsTracker.sendEvent(Event.TRANSFER_CBU_ACCOUNT_SELECTED)
    }

    fun updateAliasCBU(
        analyticsTracker: AliasCBUAnalytics,
        newTextFieldValue: TextFieldValue,
    ) {
        val newText = newTextFieldValue.text
        // Limitar la longitud del texto

        val limitedText = if (newText.length > maxAliasCBULength) {
            newText.take(maxAliasCBULength)
        } else {
            newText
        }

        // Crear y aplicar el nuevo valor de TextFieldValue con la posición correcta del cursor
        val newTextFieldValue =
            newTextFieldValue.copy(
                text = limitedText,
                selection = if (limitedText.length < newText.length) {
                    // Si el texto fue limitado, posiciona el cursor al final del texto limitado
                    TextRange(limitedText.length)
                } else {
                    // De lo contrario, conserva la posición original del cursor
                    TextRange(
                        newTextFieldValue.selection.start.coerceAtMost(limitedText.length),
                    )
                },
            )
        aliasCBUValue.value = newTextFieldValue
        isValid.value = isValidAliasCBU(analyticsTracker, limitedText)
        hasStartedTyping.value = limitedText.isNotEmpty()
        // True only for non-empty text that failed validation, so an empty field never forces the
        // error helper.
        forceErrorHelper.value = hasStartedTyping.value && !isValid.value
    }

    fun validateInput(
        analyticsTracker: AliasCBUAnalytics,
        invalidTextFormat: String,
    ) {
        viewModelScope.launch {

            // Uses validity from the last edit. Invalid input only sets the helper text and makes
            // no service call.
            if (!isValid.value) {
                helperText.value = invalidTextFormat
                return@launch
            }
            _uiState.update { it.copy(isLoading = true) }

            // The stored field text is already cut to 22 characters.
            val data = aliasCBUValue.value.text

            // Llama al caso de uso que retorna un ApiResult con el ValidatedAliasCBU
            val result = validateAliasCBUUseCase(
                data,
                true // El botón de "Continuar" de esta pantalla es SIEMPRE interno
            )

            // Procesa la respuesta del resultado
            if (result.isSuccess && result.item != null) {
                // The result is stored before the tracking call and the event, so both read the
                // new aliasCBU.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        aliasCBU = result.item,
                    )
                }

                trackTransferCBUAccountSelected(analyticsTracker)

                val nextEvent = AliasCBUEvent.NavigateToNextScreenEvent
                emitEvent(nextEvent)
            }

            // Checked apart from the success branch. An error disables the button and marks the
            // input invalid until the next edit checks it again.
            if (result.error != null) {
                val serviceError = result.error

                // Actualiza el estado solo para desactivar el botón. El diálogo se maneja por el evento.
                _uiState.update { it.copy(isButtonDisabled = true) }
                isValid.value = false

                // Emite el evento para que la UI muestre el diálogo de error.
                emitEvent(AliasCBUEvent.HandleServiceError(serviceError))
            }

            // Runs after both branches, so loading is cleared even when the result has neither an
            // item nor an error.
            _uiState.update { it.copy(isLoading = false) }
        }
    }
}
