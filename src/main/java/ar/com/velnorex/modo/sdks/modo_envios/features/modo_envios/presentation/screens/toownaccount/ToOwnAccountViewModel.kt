/*
 * Holds the state of the screen where a destination own account is picked. On creation it reads a
 * FromOwnAccountState from the saved state handle and publishes it. It also fills the account list
 * with that state's filtered accounts, after re-enabling those that carry only a warning. If that
 * saved entry is missing, both flows keep their default values. The chosen account is kept in its
 * own flow. Analytics go through the injected ToOwnAccountAnalytics.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.ErrorLevel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.FromOwnAccountState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.analytics.ToOwnAccountAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class ToOwnAccountViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val analytics: ToOwnAccountAnalytics
) : ViewModel() {

    /**
     * Starts from a default ToOwnAccountState, so the screen has a value to render before init
     * replaces the account list.
     */
    private val _uiState = MutableStateFlow(ToOwnAccountState())
    val uiState: StateFlow<ToOwnAccountState> = _uiState.asStateFlow()

    private val _fromOwnAccountState = MutableStateFlow(FromOwnAccountState(false))
    val fromOwnAccountState: StateFlow<FromOwnAccountState> = _fromOwnAccountState.asStateFlow()

    /**
     * Null until setSelectedToOwnAccount runs the first time.
     */
    private val _itemSelected = MutableStateFlow<SelectorAccount?>(null)
    var itemSelected: StateFlow<SelectorAccount?> = _itemSelected.asStateFlow()

    init {
        savedStateHandle.get<FromOwnAccountState>(StringDecoder.decode("GmsZ"))?.let {
            _fromOwnAccountState.value = it
            // Only the accounts field is replaced through copy, and every other field of the
            // current state is kept.
            _uiState.update { state ->
                val accounts = forceEnableExternalAccounts(it.filteredAccounts)
                state.copy(
                    accounts = accounts
                )
            }
        }
    }

    // Accounts that cannot send but only carry a warning are still enabled as destinations.
    private fun forceEnableExternalAccounts(accounts: List<SelectorAccount>): List<SelectorAccount> {
        // The order and size of the list are kept, and accounts that can already send are returned
        // as they are.
        return accounts.map {
            if (!it.isAbleToSend && it.additionalText?.type == ErrorLevel.WARNING.type) {
                it.copy(isAbleToSend = true)
            } else {
                it
            }
        }
    }

    internal fun sendAnalyticsEvent(toOwnAccount: SelectorAccount) {
        // Must be set before the two events are sent, because both events read this flag for their
        // favourite value.
        analytics.toAccountIsFavourite = toOwnAccount.isFavorite
        analytics.sendEvent(Event.TO_ACCOUNT_SELECTED)
        analytics.sendEvent(Event.TRANSFER_DESTINATARY_SELECTED)
    }

    internal fun setSelectedToOwnAccount(toOwnAccount: SelectorAccount) {
        // Replaces any earlier choice, so only the latest selected account is kept.
        _itemSelected.value = toOwnAccount
    }
}
