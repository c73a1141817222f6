/*
 * Holds the QR screen state for one transport account. That state is a StateFlow of
 * UiState<TransportQrModel> that starts at Loading, a balance-hidden flag stored in shared
 * preferences, and a SharedFlow of events. Public entry points run their work through
 * launchUseCaseWithThrowable, and each pairs its block with its own error handler. Regeneration
 * first publishes a loading model built from accountModel. It then registers with the balance
 * observer manager, so that a balance update calls getQrData and the other callback calls
 * handleOfflineNetwork.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.extensions.launchUseCaseWithThrowable
import ar.com.velnorex.modo.sdks.transporte.features.data.local.shared_pref.TransportSharedPreferences
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.managers.AccountBalanceObserverManager
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.TransportQrModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.transport_qr.TransportQrMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts.UpdateLastUsedAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt.GetDebtsUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr.GetQrUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.DeleteTransportCertsByAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTransportCertsByAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.main.SharedTransportEvent
import app.strings.StringDecoder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class TransportQrViewModel(
    private val getQrAndCheckMinAmountUseCase: GetQrUseCase,
    private val certsUseCase: GetTransportCertsByAccountUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val sharedPreferences: TransportSharedPreferences,
    private val updateLastUsedAccountUseCase: UpdateLastUsedAccountUseCase,
    private val getDebtsUseCase: GetDebtsUseCase,
    private val deleteTransportCertsByAccountUseCase: DeleteTransportCertsByAccountUseCase,
    private val balanceObserverManager: AccountBalanceObserverManager,
    private val logger: Logger,
    private val configProvider: ConfigProvider,
) : ViewModel() {

    /**
     * Late-initialized: reading it before it is assigned, as waitForBalanceAndGenerateQr does when
     * showLoading is true, throws UninitializedPropertyAccessException.
     */
    lateinit var accountModel: AccountModel

    /**
     * Only this private flow is written, and uiState exposes it read-only.
     */
    private val _uiState = MutableStateFlow<UiState<TransportQrModel>>(UiState.Loading())
    val uiState: StateFlow<UiState<TransportQrModel>>
        get() = _uiState

    /**
     * Read once from shared preferences at construction, so a new ViewModel starts with the last
     * saved visibility.
     */
    private val _isBalanceHidden = MutableStateFlow(sharedPreferences.getBalanceVisibility())

    val isBalanceHidden: StateFlow<Boolean>
        get() = _isBalanceHidden

    /**
     * With the default settings this flow has no replay, so events emitted while nothing collects
     * are not delivered later.
     */
    private val _eventFlow = MutableSharedFlow<SharedTransportEvent>()
    val eventFlow: SharedFlow<SharedTransportEvent> = _eventFlow.asSharedFlow()

    /**
     * Any throwable from loadAccountModel goes to setQrError, not to showError as in getQrData.
     */
    fun initialize() {
        launchUseCaseWithThrowable(
            block = { loadAccountModel() },
            onError = { throwable -> setQrError(throwable) },
        )
    }

    /**
     * Always publishes the loading model first, because showLoading defaults to true.
     */
    fun regenerateQr() {
        waitForBalanceAndGenerateQr()
    }

    /**
     * Runs from the balance observer's update callback, and its failures go to showError.
     */
    fun getQrData() {
        launchUseCaseWithThrowable(
            block = { loadQr() },
            onError = { throwable -> showError(throwable) },
        )
    }

    /**
     * Failures from navigateToDebtScreen are routed to showGenericError.
     */
    fun handleQR() {
        launchUseCaseWithThrowable(
            block = { navigateToDebtScreen() },
            onError = { throwable -> showGenericError(throwable) },
        )
    }

    /**
     * Flips the flag and saves it: if the flag is false it becomes true, and true is stored for
     * the next construction.
     */
    fun updateBalanceVisibility() {
        val newState = !_isBalanceHidden.value
        _isBalanceHidden.value = newState
        sharedPreferences.saveBalanceVisibility(newState)
    }

    /**
     * closeModule runs in viewModelScope, so it is cancelled if the ViewModel is cleared.
     */
    fun handleOfflineNetwork() {
        viewModelScope.launch { closeModule() }
    }

    /**
     * Optionally shows the loading QR state for the current account, then waits for the
     * balance observer to report before generating the QR.
     */
    private fun waitForBalanceAndGenerateQr(showLoading: Boolean = true) {
        if (showLoading) {
            // Wraps the loading-shaped model in Success rather than UiState.Loading, so the
            // account data in accountModel is part of the state.
            _uiState.value = UiState.Success(TransportQrMapper.toTransportQrModelLoading(accountModel))
        }
        // Registered only after the loading state is set, so the QR request always follows the
        // loading screen.
        balanceObserverManager.onBalanceUpdate({ getQrData() }, { handleOfflineNetwork() })
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the balance observer that waitForBalanceAndGenerateQr registers, so each
        // registration is paired with cleanup.
        balanceObserverManager.removeObserverBalance()
    }

    companion object {
        private val TAG = StringDecoder.decode("GMYq")
    }
}
