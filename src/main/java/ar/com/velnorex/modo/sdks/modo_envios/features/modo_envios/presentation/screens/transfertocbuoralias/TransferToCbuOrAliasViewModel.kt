/*
 * Reads a cbu or alias and a source account id from SavedStateHandle when it is built. An empty
 * value sends the user to the CBU input screen. Any other value is validated in viewModelScope. On
 * success the code records analytics, stores the destinatary in uiState and then emits the event
 * to go to the amount screen. If the result carries an error, an error event is emitted.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.aliasCBU.ValidateAliasCBUUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics

import app.strings.StringDecoder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TransferToCbuOrAliasViewModel(
    private val validateAliasCBUUseCase: ValidateAliasCBUUseCase,
    private val aliasCBUAnalytics: AliasCBUAnalytics,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow(TransferToCbuOrAliasState())
    val uiState: StateFlow<TransferToCbuOrAliasState> = _uiState.asStateFlow()

    /**
     * The flow holds only the latest event and starts at null. A collector that subscribes later
     * still gets the last event. Setting a value equal to the current one sends no update.
     */
    private val _eventFlow = MutableStateFlow<TransferToCbuOrAliasEvent?>(null)
    val eventFlow = _eventFlow.asStateFlow()

    private fun emitEvent(event: TransferToCbuOrAliasEvent) {
        _eventFlow.value = event
    }

    init {
        // The key is decoded at runtime. A null or empty value leads to the input screen and not
        // to validation.
        val cbuOrAlias = savedStateHandle.get<String>(StringDecoder.decode("Gm5E"))
        setCbuOrAliasFlow(cbuOrAlias)
        val fromAccountId: String? = savedStateHandle[StringDecoder.decode("Gm5D")]
        _uiState.update { it.copy(fromAccountId = fromAccountId) }
    }

    private fun setCbuOrAliasFlow(cbuOrAlias: String?) {
        if (cbuOrAlias.isNullOrEmpty()) {
            emitEvent(TransferToCbuOrAliasEvent.NavigateToCBUInputScreen)
        } else {
            validateCbuOrAlias(cbuOrAlias)
        }
    }

    private fun validateCbuOrAlias(cbuOrAlias: String) {
        viewModelScope.launch {
            val result = validateAliasCBUUseCase(cbuOrAlias, false)

            // A success that has a null item emits nothing.
            if (result.isSuccess) {
                result.item?.let {
                    aliasCBUAnalytics.setCbuType(AliasCBUAnalytics.getCBUType(it.account.cbu))
                    aliasCBUAnalytics.setDestinationBankName(it.account.bank.name)
                    // The state is updated before the emit, so the collector sees this destinatary
                    // when it reads uiState.
                    _uiState.update { currentState -> currentState.copy(destinatary = it) }

                    emitEvent(TransferToCbuOrAliasEvent.NavigateToAmountScreenEvent(it))
                }
            }

            // This is checked apart from the success branch, so any non-null error emits an error
            // event.
            result.error?.let {
                emitEvent(TransferToCbuOrAliasEvent.NavigateToErrorScreenEvent(it))
            }
        }
    }
}
