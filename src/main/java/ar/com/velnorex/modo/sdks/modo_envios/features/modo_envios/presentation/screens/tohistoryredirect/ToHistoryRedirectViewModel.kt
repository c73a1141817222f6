/*
 * Resolves a transfer-history destination from navigation arguments in SavedStateHandle and
 * publishes one navigation event for the screen to collect. The init block reads the phone
 * argument first; a phone is trimmed and looked up. It then reads the alias/CBU and destination
 * id, and validates the alias/CBU only when both are present. Each lookup runs in viewModelScope
 * and hands its outcome to emitEvent, which writes it into a StateFlow. The StateFlow holds only
 * the latest value, so when both lookups run, the one that finishes later can replace the earlier
 * event before it is collected.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.tohistoryredirect

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ErrorData
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.RequestResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.aliasCBU.ValidateAliasCBUUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.newphone.GetUserByPhoneUseCase
import app.strings.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Handles the route navigation to the transfer history screen.
 */
@Suppress("TooManyFunctions")
internal class ToHistoryRedirectViewModel(
    private val getUserByPhoneUseCase: GetUserByPhoneUseCase,
    private val getAliasCBUUseCase: ValidateAliasCBUUseCase,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Starts at null so the screen has nothing to act on until a lookup completes. Each later
     * emitEvent replaces the held value rather than queueing it.
     */
    private val _eventFlow = MutableStateFlow<ToHistoryRedirectEvent?>(null)
    val eventFlow = _eventFlow.asStateFlow()
    /**
     * Read only in init, where it gates the alias/CBU lookup. It is a val with no initializer, so
     * init must assign it on every path.
     */
    private val destinationId: String?

    init {
        // A present phone argument starts the phone lookup right away, before the alias/CBU
        // arguments are even read.
        val phone = savedStateHandle.get<String>(StringDecoder.decode("Gm00"))
        phone?.let {
            sanitizePhoneNumber(it)
        }
        val cbu = savedStateHandle.get<String>(StringDecoder.decode("Gm0s"))
        destinationId = savedStateHandle.get<String>(StringDecoder.decode("Gm0d"))
        // The alias/CBU is validated only when a destination id was also passed. If either one is
        // missing, no alias/CBU event is produced.
        if (cbu != null && destinationId != null) {
            getCBUContact(cbu)
        }
    }

    private fun getPhoneContact(phoneNumber: String) {
        viewModelScope.launch {
            getUserByPhoneUseCase(phoneNumber).collectLatest { phoneResult ->
                when (phoneResult) {
                    is RequestResult.Success -> {
                        val contactByPhone = phoneResult.data
                        // A successful call can still carry a failed contact response. In that
                        // case the error payload is checked next, and a successful error payload
                        // yields a bank contact instead of a contact. A null data object fails
                        // both checks and ends in ValidateAliasCbuError.
                        when (val contactResponseDtoResult = contactByPhone?.responseDtoResult) {
                            is RequestResult.Success -> {
                                emitEvent(
                                    event = ToHistoryRedirectEvent.NavigateToNextScreenEvent(
                                        contact = contactResponseDtoResult.data,
                                        validatedAliasCBU = contactResponseDtoResult.data.validatedContact,
                                    ),
                                )
                            }

                            else -> {
                                when (val userByPhoneErrorDtoResult = contactByPhone?.errorResultDto) {
                                    is RequestResult.Success -> {
                                        emitEvent(
                                            event = ToHistoryRedirectEvent.NavigateToNextScreenEvent(
                                                bankContact = userByPhoneErrorDtoResult.data,
                                                validatedAliasCBU = userByPhoneErrorDtoResult.data.validateContactResponse.validatedContact,
                                            ),
                                        )
                                    }

                                    else -> {
                                        emitEvent(
                                            event = ToHistoryRedirectEvent.NavigateToErrorScreenEvent(
                                                error = ServiceError(
                                                    errorData = ErrorData.ValidateAliasCbuError,
                                                    contact = null,
                                                ),
                                            ),
                                        )
                                    }
                                }
                            }
                        }
                    }

                    is RequestResult.Error<*> -> {
                        // A failed call uses the error data it carries, falling back to
                        // UnknownError when there is none.
                        emitEvent(
                            event = ToHistoryRedirectEvent.NavigateToErrorScreenEvent(
                                error = ServiceError(
                                    errorData = phoneResult.data?.errorData ?: ErrorData.UnknownError,
                                    contact = null,
                                ),
                            ),
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun getCBUContact(aliasCbu: String) {
        viewModelScope.launch {
            // collectLatest cancels handling of a previous result when a new one arrives. Results
            // other than Success and Error are ignored.
            getAliasCBUUseCase(aliasCbu).collectLatest { result ->
                when (result) {
                    is RequestResult.Success -> {
                        val validatedAliasCBU = result.data
                        emitEvent(
                            event = ToHistoryRedirectEvent.NavigateToNextScreenEvent(
                                validatedAliasCBU = validatedAliasCBU,
                            ),
                        )
                    }

                    is RequestResult.Error<*> -> {
                        // Unlike the phone path, the fallback here is ValidateAliasCbuError.
                        emitEvent(
                            event = ToHistoryRedirectEvent.NavigateToErrorScreenEvent(
                                error = ServiceError(
                                    errorData = result.data?.errorData ?: ErrorData.ValidateAliasCbuError,
                                    contact = null,
                                ),
                            ),
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Keeps only the last MAX_PHONE_DIGITS characters, so the 13-character "5491123456789" becomes
     * "1123456789". A string of 10 characters or fewer is passed on unchanged. The length counts
     * characters, so any non-digit also counts toward the limit.
     */
    private fun sanitizePhoneNumber(phoneNumber: String) =
        getPhoneContact(
            if (phoneNumber.length > MAX_PHONE_DIGITS) {
                phoneNumber.takeLast(
                    MAX_PHONE_DIGITS,
                )
            } else {
                phoneNumber
            },
        )

    /**
     * Setting the value of a StateFlow drops an event equal to the one already held, so two
     * identical events in a row reach the collector only once.
     */
    private fun emitEvent(event: ToHistoryRedirectEvent) {
        _eventFlow.value = event
    }

    companion object {
        @VisibleForTesting
        internal const val MAX_PHONE_DIGITS = 10
    }
}
