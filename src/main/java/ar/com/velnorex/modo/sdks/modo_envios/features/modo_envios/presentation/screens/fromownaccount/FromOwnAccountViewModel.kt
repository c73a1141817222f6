/*
 * Drives the screen where the user picks a source account. It registers with an AccountListManager
 * as an AccountListObserver on creation and unregisters in onCleared, receiving sorted account
 * lists, loading changes and errors through the observer callbacks. Each callback folds its data
 * into the uiState StateFlow. Errors also go out as a one-shot NavigateToErrorScreenEvent on
 * eventFlow, which FromOwnAccountEventCollector can consume. Choosing an account through
 * removeFromFilteredAccounts records it as the source, drops it from the filtered list, sends
 * analytics and navigates to the to-own-account screen with the current state.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountListManager
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountListObserver
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.common.AccountUtils
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.analytics.FromOwnAccountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas.EmitEventLambda
import ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas.NoOpScreenCallback
import ar.com.velnorex.modo.sdks.modo_envios.fromownaccount.lambdas.SelectAccountLambda

import java.util.UUID

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class FromOwnAccountViewModel(
    val analytics: FromOwnAccountAnalytics,
    private val accountListManager: AccountListManager,
) : ViewModel(),
    AccountListObserver {

    /**
     * Set through updateIsLoadingGetAccounts and updateIsSilentlyGettingAccounts; only the first
     * of these also changes uiState.isLoading.
     */
    override var isLoadingGetAccounts = false
    override var isSilentlyGettingAccounts = false

    /**
     * Starts as loading so the screen shows progress until updateAccountList or onAccountsError
     * sets isLoading to false.
     */
    private val _uiState = MutableStateFlow(FromOwnAccountState(isLoading = true))
    val uiState: StateFlow<FromOwnAccountState> = _uiState.asStateFlow()

    val _itemSelected = MutableStateFlow<SelectorAccount?>(null)
    val itemSelected: StateFlow<SelectorAccount?> = _itemSelected.asStateFlow()

    // Events
    private val _eventFlow = MutableSharedFlow<FromOwnAccountEvent>()
    /**
     * The flow has no replay, so an event emitted while no collector is active is dropped rather
     * than held for a later one.
     */
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Launching in viewModelScope lets non-suspending callers such as onAccountsError send events,
     * and the coroutine is cancelled when the ViewModel is cleared.
     */
    private fun emitEvent(event: FromOwnAccountEvent) {
        viewModelScope.launch(block = EmitEventLambda(this, event))
    }

    override var accounts = listOf<SelectorAccount>()
    override var uuid: UUID = UUID.randomUUID()

    internal fun removeFromFilteredAccounts(
        account: SelectorAccount,
        onEvent: (Screen) -> Unit = NoOpScreenCallback,
    ) {
        // The list is rebuilt from the full accounts list, not from the previous filteredAccounts,
        // so picking again restores the earlier choice. With accounts [A,B,C], choosing B gives
        // [A,C], and then choosing A gives [B,C].
        val filteredList = _uiState.value.accounts.toMutableList()
        filteredList.remove(account)
        // The state is updated before navigating so that Screen.ToOwnAccount receives a state that
        // already holds the chosen account.
        _uiState.update {
            it.copy(
                filteredAccounts = filteredList,
                fromOwnAccount = account,
            )
        }

        // Track account selection
        analytics.sendEvent(Event.FROM_ACCOUNT_SELECTED)

        // Navigate to to-own-account screen
        onEvent(Screen.ToOwnAccount(_uiState.value))
    }

    fun onAccountSelected(account: SelectorAccount, onEvent: (Screen) -> Unit) {
        // Launched in viewModelScope, so this returns before the selection is handled, and the
        // work is cancelled if the ViewModel is cleared.
        viewModelScope.launch(block = SelectAccountLambda(this, account, onEvent))
    }

    override fun updateAccountList(accounts: List<SelectorAccount>) {
        // The list is sorted once, then copied into two separate mutable lists, so the filtered
        // list starts equal to the full one without sharing its instance.
        this.accounts = AccountUtils.sortAccounts(accounts)
        _uiState.update {
            it.copy(
                accounts = this.accounts.toMutableList(),
                filteredAccounts = this.accounts.toMutableList(),
                isLoading = false,
            )
        }
    }

    override fun onAccountsError(error: ServiceError) {
        // isLoading is cleared together with storing the error so the screen does not stay in its
        // loading state while the error event is handled.
        _uiState.update { it.copy(error = error, isLoading = false) }

        // Emit event for error screen navigation
        emitEvent(FromOwnAccountEvent.NavigateToErrorScreenEvent(error))
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with addObserver in init, so the manager stops calling back into a cleared
        // ViewModel.
        accountListManager.removeObserver(this)
    }

    override fun updateIsLoadingGetAccounts(isLoading: Boolean) {
        this.isLoadingGetAccounts = isLoading
        _uiState.update { it.copy(isLoading = isLoading) }
    }

    override fun updateIsSilentlyGettingAccounts(isSilentlyGettingAccounts: Boolean) {
        this.isSilentlyGettingAccounts = isSilentlyGettingAccounts
    }

    /**
     * This runs after every property initializer above, so callbacks that arrive during
     * registration find _uiState and accounts already set.
     */
    init {
        accountListManager.addObserver(this)
    }
}
