/*
 * Drives the identity confirmation screen. On creation it reads a state value and an otp from the
 * saved state handle and, if the state is not blank, checks identity at once. confirmIdentity
 * later sends both values to the confirm use case. Each outcome is stored as a copy of the current
 * ConfirmIdentityState and then followed by a NavigateToNextScreenEvent, so the UI reads the
 * stored data or error after that event.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.identityconfirmation.IdentityConfirmationBody
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.models.uicomponents.UIComponentRenderer
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.usecases.CheckIdentityUseCase
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.usecases.ConfirmIdentityUseCase

import app.strings.StringDecoder

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class ConfirmIdentityViewModel(
    private val checkIdentityUseCase: CheckIdentityUseCase,
    private val confirmIdentityUseCase: ConfirmIdentityUseCase,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once from the saved state handle at construction; setState changes only this field and
     * does not write back to the handle.
     */
    private var state: String? = savedStateHandle["state"]

    fun setState(value: String?) {
        state = value
    }

    fun getState(): String? = state

    /**
     * The key is decoded at runtime through StringDecoder; like state, later setOtp calls are not
     * written back to the handle.
     */
    private var otp: String? = savedStateHandle[StringDecoder.decode("GEVm")]

    fun setOtp(value: String?) {
        otp = value
    }

    fun getOtp(): String? = otp

    private val _uiState: MutableStateFlow<ConfirmIdentityState> =
        MutableStateFlow(
            ConfirmIdentityState(
                isButtonLoading = false,
                isScreenLoading = false,
            )
        )

    val uiState: StateFlow<ConfirmIdentityState> = _uiState.asStateFlow()

    private val _eventFlow = MutableSharedFlow<ConfirmIdentityEvent>()
    val eventFlow: SharedFlow<ConfirmIdentityEvent> = _eventFlow.asSharedFlow()

    private var hasLoggedCheckScreenShowed: Boolean = false

    fun setHasLoggedCheckScreenShowed(value: Boolean) {
        hasLoggedCheckScreenShowed = value
    }

    fun getHasLoggedCheckScreenShowed(): Boolean = hasLoggedCheckScreenShowed

    /**
     * emit suspends, so it runs in a new viewModelScope coroutine; with no replay or buffer, an
     * event emitted while nothing collects is dropped.
     */
    internal fun emitEvent(event: ConfirmIdentityEvent) {
        viewModelScope.launch { _eventFlow.emit(event) }
    }

    private fun checkIdentity(state: String) {
        viewModelScope.launch {
            val result = checkIdentityUseCase(state)

            if (result.isSuccess()) {
                result.item?.let {
                    // A successful result whose item is null changes nothing and emits no event.
                    _uiState.value = _uiState.value.copy(uiCheckData = it as UIComponentRenderer)
                    emitEvent(ConfirmIdentityEvent.NavigateToNextScreenEvent)
                }
            }
            result.error?.let {
                _uiState.value = _uiState.value.copy(uiCheckError = it)
                emitEvent(ConfirmIdentityEvent.NavigateToNextScreenEvent)
            }
        }
    }

    /**
     * Runs after the flows above exist, since Kotlin runs property initialisers and init blocks in
     * declaration order; a null or blank state skips the check.
     */
    init {
        if (!state.isNullOrBlank()) {
            checkIdentity(state!!)
        }
    }

    fun confirmIdentity() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isButtonLoading = true)
            // A null or blank state or otp ends the coroutine here, with no request and no event.
            if (state == null || state!!.isBlank() || otp == null || otp!!.isBlank()) return@launch
            val identityConfirmationBody = IdentityConfirmationBody(state!!, otp!!)
            val result = confirmIdentityUseCase(identityConfirmationBody)
            if (result.isSuccess()) {
                result.item?.let {
                    _uiState.value = _uiState.value.copy(uiConfirmData = it as UIComponentRenderer)
                    emitEvent(ConfirmIdentityEvent.NavigateToNextScreenEvent)
                }
            }
            result.error?.let {
                _uiState.value = _uiState.value.copy(uiConfirmError = it)
                emitEvent(ConfirmIdentityEvent.NavigateToNextScreenEvent)
            }
            // Cleared after either outcome has been stored, so the button stops loading only once
            // the result is in state.
            _uiState.value = _uiState.value.copy(isButtonLoading = false)
        }
    }
}
