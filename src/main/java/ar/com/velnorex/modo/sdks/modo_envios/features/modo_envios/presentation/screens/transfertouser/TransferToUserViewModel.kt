/*
 * Reads a phone number from saved navigation state, looks up the matching user and publishes the
 * outcome as a TransferToUserEvent held in a StateFlow. The lookup starts in init, so it runs once
 * per view model instance. The screen collects eventFlow and, while handling a found contact,
 * reads fromAccountId and isFrequentContact.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.newphone.GetUserByPhoneUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType

import app.strings.StringDecoder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class TransferToUserViewModel(
    private val getUserByPhoneUseCase: GetUserByPhoneUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Must stay declared above init, because the init block can call emitEvent synchronously, and
     * a flow declared later would not yet be initialized at that point.
     */
    private val _eventFlow = MutableStateFlow<TransferToUserEvent?>(null)
    val eventFlow: StateFlow<TransferToUserEvent?> = _eventFlow.asStateFlow()

    init {
        savedStateHandle.get<String>(StringDecoder.decode("Gm8E")).setPhoneNumberFlow()
    }

    /**
     * Kotlin runs initializers in declaration order, so these are assigned after init has run.
     * They are read only later, when events are handled.
     */
    private var destinataryType: String? = savedStateHandle[StringDecoder.decode("Gm8D")]
    internal var fromAccountId: String? = savedStateHandle[StringDecoder.decode("Gm8M")]

    private fun emitEvent(event: TransferToUserEvent) {
        _eventFlow.value = event
    }

    // Longer numbers keep only their last MAX_PHONE_DIGITS digits.
    private fun String?.setPhoneNumberFlow() {
        // For example, 541112345678 (12 digits) becomes 1112345678, while null stays null.
        val phoneNumber =
            this?.let { number ->
                if (number.length > MAX_PHONE_DIGITS) {
                    number.takeLast(n = MAX_PHONE_DIGITS)
                } else {
                    number
                }
            }

        // A null or empty number cannot be looked up, so the user is sent to phone entry instead.
        if (phoneNumber.isNullOrEmpty()) {
            emitEvent(event = TransferToUserEvent.NavigateToPhoneInputScreen)
        } else {
            phoneNumber.validatePhoneNumber()
        }
    }

    private fun String.validatePhoneNumber() {
        // Runs in viewModelScope, so a lookup still in flight is cancelled when the view model is
        // cleared. Success emits the contact event and failure emits the error event.
        viewModelScope.launch {
            getUserByPhoneUseCase(this@validatePhoneNumber).onSuccess { contact ->
                emitEvent(event = TransferToUserEvent.NavigateToContactNextScreenEvent(contact = contact))
            }.onFailure { error ->
                emitEvent(event = TransferToUserEvent.NavigateToErrorScreenEvent(error = error))
            }
        }
    }

    /**
     * Compares the saved destinatary type with FREQUENT's raw value. A missing saved value yields
     * false.
     */
    internal fun isFrequentContact(): Boolean {
        return destinataryType == DestinataryType.FREQUENT.rawValue
    }

    companion object {
        internal const val MAX_PHONE_DIGITS = 10
    }
}
