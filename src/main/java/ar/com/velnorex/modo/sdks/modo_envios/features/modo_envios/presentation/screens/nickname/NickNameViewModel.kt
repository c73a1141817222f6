/*
 * Keeps the state of the nickname editing screen and saves a new nickname for a contact. The
 * contact id and starting nickname come from saved-state arguments at construction. Each edit
 * stores the raw field value and a trimmed, length-checked nickname. saveNickname sends the
 * current state to the change use case and reports the outcome through eventFlow as one-shot
 * events.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.nickname.NicknameBody
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.nickname.ChangeNicknameUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Upper bound on the trimmed nickname length: 30 characters pass and 31 do not.
 */
private const val NICKNAME_VALID_LENGTH = 30

class NickNameViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val changeNicknameUseCase: ChangeNicknameUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        NickNameState(
            isLoading = false,
            isValidNickName = true
        )
    )
    val uiState: StateFlow<NickNameState> = _uiState.asStateFlow()

    /**
     * The raw text field value is kept apart from uiState, so the field keeps spaces and cursor
     * position while the state holds the trimmed text.
     */
    private val nicknameTextFieldValue: MutableState<TextFieldValue> =
        mutableStateOf(TextFieldValue(StringDecoder.decode("Gmz5")))

    /**
     * Runs after the properties declared above it are initialized, which it relies on. Missing
     * arguments leave the defaults in place.
     */
    init {
        savedStateHandle.get<String>(StringDecoder.decode("Gmzb"))?.let { contactId ->
            _uiState.update { it.copy(contactId = contactId) }
        }

        savedStateHandle.get<String>(StringDecoder.decode("Gmz8"))?.let { nickname ->
            nicknameTextFieldValue.value = TextFieldValue(nickname, TextRange(nickname.length))
            _uiState.update { it.copy(nickname = nickname) }
        }
    }

    private val _eventFlow = MutableSharedFlow<NickNameEvent>()
    val eventFlow: SharedFlow<NickNameEvent> = _eventFlow.asSharedFlow()

    fun getNicknameTextFieldValue() = nicknameTextFieldValue

    internal fun validateAndSetInput(value: TextFieldValue) {
        nicknameTextFieldValue.value = value
        // For example, "  Ana " trims to "Ana" (length 3, valid), while whitespace-only input
        // trims to empty and is invalid. Any edit also clears a previous error text.
        val validValue = value.text.trim()
        _uiState.update {
            it.copy(
                isValidNickName = validValue.length in 1..NICKNAME_VALID_LENGTH,
                nickname = validValue,
                errorText = null
            )
        }
    }

    internal fun saveNickname() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            val result = changeNicknameUseCase(
                _uiState.value.contactId,
                NicknameBody(_uiState.value.nickname)
            )

            // A success without an item emits no event, but the final update still clears loading.
            if (result.isSuccess)
                result.item?.let {
                    _uiState.update { it.copy(isLoading = false, isValidNickName = true) }
                    emitEvent(NickNameEvent.NavigateToNextScreenEvent)
                }

            result.error?.let { serviceError ->
                _uiState.update { it.copy(isLoading = false, isValidNickName = false) }
                emitEvent(NickNameEvent.NavigateToErrorScreenEvent(serviceError))
            }

            _uiState.update { it.copy(isLoading = false) }
        }
    }

    private fun emitEvent(event: NickNameEvent) {
        // Emission runs in its own coroutine. If nothing is subscribed at that moment, the shared
        // flow drops the event.
        viewModelScope.launch { this@NickNameViewModel._eventFlow.emit(event) }
    }

    internal fun updateErrorText(error: String?) {
        _uiState.update { it.copy(isValidNickName = false, errorText = error) }
    }
}
