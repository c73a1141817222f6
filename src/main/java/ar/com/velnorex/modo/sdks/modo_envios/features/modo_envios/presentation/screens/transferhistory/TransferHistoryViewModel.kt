/*
 * Loads the transfer history of one recipient and exposes the screen state, the grouped rows and
 * navigation events as flows. The recipient comes from saved-state arguments: either a Contact, or
 * a ValidatedAliasCBU together with a BankContact. Init reads them, sets isUser and contact or
 * aliasCBU, writes the name and id into the state, and starts the fetch only when the id is not
 * empty. The fetch passes the id and isUser to the use case. On success it sets the history flag
 * and the grouped rows; on error it emits a navigation event. initTransfer only emits the
 * next-screen event.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferhistory.TransferHistoryRow
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transferhistory.GetTransferHistoryUseCase
import app.strings.StringDecoder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TransferHistoryViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getTransferHistoryUseCase: GetTransferHistoryUseCase,
) : ViewModel() {

    /**
     * isLoading starts true and is cleared only inside fetchTransferHistory, so it stays true when
     * init starts no fetch.
     */
    private val _uiState = MutableStateFlow(
        TransferHistoryState(
            hasTransferHistory = false,
            isLoading = true,
        )
    )
    val uiState: StateFlow<TransferHistoryState> = _uiState.asStateFlow()

    /**
     * Each pair is a group name with the rows of one run of consecutive rows; loadTransferHistory
     * replaces the whole list.
     */
    private val _groupedItems =
        MutableStateFlow<List<Pair<String, List<TransferHistoryRow>>>>(emptyList())
    val groupedItems: StateFlow<List<Pair<String, List<TransferHistoryRow>>>> = _groupedItems

    /**
     * Without replay, an event emitted while nothing collects is not delivered later.
     */
    private val _eventFlow = MutableSharedFlow<TransferHistoryEvent>()
    val eventFlow: SharedFlow<TransferHistoryEvent> = _eventFlow.asSharedFlow()

    /**
     * Sent to the use case, so init sets it before fetchTransferHistory reads it.
     */
    val isUser: MutableState<Boolean> = mutableStateOf(false)

    val contact: MutableState<Contact?> = mutableStateOf(null)
    val aliasCBU: MutableState<ValidatedAliasCBU?> = mutableStateOf(null)

    init {
        // A Contact argument takes precedence; the alias path runs only when it is absent and
        // needs both the alias and BankContact entries, otherwise contactInfo is null.
        val contactInfo = savedStateHandle.get<Contact>(StringDecoder.decode("GmIC"))?.let {
            isUser.value = true
            contact.value = it
            it.formattedName to it.id
        } ?: savedStateHandle.get<ValidatedAliasCBU>(StringDecoder.decode("GmIR"))?.let { validatedAlias ->
            savedStateHandle.get<BankContact>(StringDecoder.decode("GmI0"))?.let { bankContact ->
                isUser.value = false
                aliasCBU.value = validatedAlias
                bankContact.userFormattedName to bankContact.id
            }
        }

        // With no recipient, the state keeps its defaults and no fetch starts.
        contactInfo?.let {
            val fullName = it.first
            // A null id falls back to the decoded default, and the fetch below runs only if the
            // resulting id is non-empty.
            val id = it.second ?: StringDecoder.decode("GmIs")
            _uiState.update { currentState ->
                currentState.copy(
                    name = fullName ?: StringDecoder.decode("GmIs"),
                    id = id
                )
            }
            if (id.isNotEmpty()) {
                fetchTransferHistory(id)
            }
        }
    }

    private fun fetchTransferHistory(id: String) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val result = getTransferHistoryUseCase(id, isUser.value)

            if (result.isSuccess()) {
                // A successful result with a null item leaves the state unchanged; a null or empty
                // row list gives hasTransferHistory false and no grouping.
                result.item?.let { items ->
                    if (items.items.isNullOrEmpty()) {
                        _uiState.update { currentState ->
                            currentState.copy(
                                hasTransferHistory = false
                            )
                        }
                    } else {
                        _uiState.update { currentState ->
                            currentState.copy(
                                hasTransferHistory = true
                            )
                        }
                        loadTransferHistory(items.items)
                    }

                    // Loading is cleared only after the history flag and the rows are set.
                    _uiState.update { currentState ->
                        currentState.copy(
                            isLoading = false
                        )
                    }
                }
            }

            // The error is checked separately from isSuccess, so the event is emitted whenever an
            // error is present.
            result.error?.let { error ->
                emitEvent(
                    TransferHistoryEvent.NavigateToErrorScreenEvent(
                        error = error
                    )
                )
                _uiState.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    // Groups consecutive rows that share the same group name.
    private fun groupTransactions(items: List<TransferHistoryRow>): List<Pair<String, List<TransferHistoryRow>>> {
        // Only adjacent rows merge. For example, the names A, A, B, A give three groups: A with
        // two rows, B with one, and A with one.
        val groupedTransactions = mutableListOf<Pair<String, MutableList<TransferHistoryRow>>>()
        items.forEach { item ->
            val lastGroup = groupedTransactions.lastOrNull()
            if (lastGroup != null && lastGroup.first == item.groupName) {
                lastGroup.second.add(item)
            } else {
                groupedTransactions.add(item.groupName to mutableListOf(item))
            }
        }

        // Turns the mutable group lists into read-only lists before they are exposed.
        return groupedTransactions.map { it.first to it.second.toList() }
    }

    private fun loadTransferHistory(items: List<TransferHistoryRow>) {
        _groupedItems.value = groupTransactions(items)
    }

    private fun emitEvent(event: TransferHistoryEvent) {
        // Emits in a new coroutine, so callers such as initTransfer do not suspend.
        viewModelScope.launch {
            _eventFlow.emit(event)
        }
    }

    internal fun initTransfer() {
        emitEvent(TransferHistoryEvent.NavigateToNextScreenEvent)
    }
}
