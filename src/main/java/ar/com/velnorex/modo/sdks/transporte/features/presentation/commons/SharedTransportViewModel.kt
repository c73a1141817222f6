/*
 * Runs the startup flow shared by the transport screens: it turns the launch parameters into an
 * account, loads that account and its debt, and picks the first screen to show. Results and
 * failures leave the ViewModel only as SharedTransportEvent values on eventFlow, which the screens
 * collect. fetchSharedTransportData fills accountModel and navigateQrRoute reads it, so
 * navigateQrRoute must run only after a fetch has stored an account. When the loaded account has
 * no balance and the device is online, navigation waits for the balance observer, and onCleared
 * removes that observer.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.commons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ar.com.velnorex.modo.sdks.transporte.extensions.launchUseCaseWithThrowable
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.managers.AccountBalanceObserverManager
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.account.toAccount
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts.GetSingleAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.config.UpdateConfigsUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt.GetDebtsUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.DeleteTransportCertsByAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorEventMapper
import ar.com.velnorex.modo.sdks.transporte.main.Account
import ar.com.velnorex.modo.sdks.transporte.main.SharedTransportEvent
import ar.com.velnorex.modo.sdks.transporte.navigation.ScreenParams
import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * SharedTransportViewModel.
 *
 * ViewModel shared between all screens.
 */
class SharedTransportViewModel(
    val getSingleAccountUseCase: GetSingleAccountUseCase,
    val getDebtsUseCase: GetDebtsUseCase,
    val deleteTransportCertsByAccountUseCase: DeleteTransportCertsByAccountUseCase,
    val updateConfigsUseCase: UpdateConfigsUseCase,
    private val balanceObserverManager: AccountBalanceObserverManager,
    val configProvider: ConfigProvider,
) : ViewModel() {
    /**
     * There is no replay and no buffer, so an event emitted while nobody collects is dropped, and
     * emit waits for the active collectors.
     */
    private val _eventFlow = MutableSharedFlow<SharedTransportEvent>()
    val eventFlow: SharedFlow<SharedTransportEvent> = _eventFlow.asSharedFlow()

    /**
     * Set inside fetchSharedTransportData; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountModel: AccountModel

    override fun onCleared() {
        super.onCleared()
        balanceObserverManager.removeObserverBalance()
    }

    fun handleOfflineNetwork() {
        viewModelScope.launch {
            emitError(CustomException.OfflineException())
        }
    }

    fun fetchSharedTransportData(
        params: Map<String, Any>,
        routeId: String,
    ) {
        // Any error handed to onError here is replaced by an offline error, so the original cause
        // is not emitted.
        launchUseCaseWithThrowable(
            onError = { handleOfflineNetwork() },
        ) {
            // Null when offline, and getSingleAccountUseCase is still called with that null.
            val account =
                params.validateData(routeId)

            val singleAccount =
                getSingleAccountUseCase(account)
            accountModel = singleAccount

            val debt =
                getDebtsUseCase(singleAccount)
            // Deletion runs in its own coroutine, so navigation does not wait for it.
            deleteCertificatesByDebt(debt, singleAccount.id)

            if (singleAccount.shouldObserveBalance()) {
                observeBalanceAndContinue(singleAccount, routeId, debt)
            } else {
                configProvider.saveAccount(singleAccount)
                getStartDestination(
                    accountModel = singleAccount,
                    debtModel = debt,
                    currentRouteId = routeId,
                ).also { screenParams -> _eventFlow.emit(SharedTransportEvent.NavigateToDebtOrQr(screenParams)) }
            }
        }
    }

    private fun Map<String, Any?>.validateData(
        currentRouteId: String,
        isOffline: Boolean = MODOTransportHelper.isOffline(),
    ): Account? {
        if (isOffline) return null

        val account = this.toAccount()

        // Example: outside the MODO app, with an empty cbuHash and the route transport_qr, this
        // throws; the same data on any other route passes.
        if (
            !MODOTransportHelper.isModoApp() &&
            account.cbuHash.isEmpty() &&
            currentRouteId == "transport_qr"
        ) {
            throw CustomException.RequiredDataIsMissingException()
        }

        return account
    }

    private fun deleteCertificatesByDebt(
        debtModel: DebtModel?,
        accountId: String,
    ) {
        // Certificates are deleted only when a debt exists.
        debtModel?.let {
            viewModelScope.launch {
                deleteTransportCertsByAccountUseCase(accountId)
            }
        }
    }

    private fun observeBalanceAndContinue(
        account: AccountModel,
        routeId: String,
        debtModel: DebtModel?,
    ) {
        balanceObserverManager.addObserverBalance(account)
        // Both outcomes lead to navigation: an update uses the refreshed account, and an error
        // falls back to the account that was already loaded.
        balanceObserverManager.onBalanceUpdate(
            onUpdate = { updatedAccount ->
                proceedToDestination(updatedAccount, routeId, debtModel)
            },
            onError = {
                proceedToDestination(account, routeId, debtModel)
            },
        )
    }

    private fun proceedToDestination(
        account: AccountModel,
        routeId: String,
        debtModel: DebtModel?,
    ) {
        // Failures here are emitted as mapped errors, unlike the offline fallback used by the
        // initial fetch.
        launchUseCaseWithThrowable(onError = { emitError(it) }) {
            configProvider.saveAccount(account)
            val startDestination =
                getStartDestination(
                    accountModel = account,
                    debtModel = debtModel,
                    currentRouteId = routeId,
                )
            _eventFlow.emit(SharedTransportEvent.NavigateToDebtOrQr(startDestination))
        }
    }

    /**
     * True only when the device is online and the balance is null or empty.
     */
    private fun AccountModel.shouldObserveBalance(): Boolean =
        balance.isNullOrEmpty() && !MODOTransportHelper.isOffline()

    fun getStartDestination(
        currentRouteId: String,
        accountModel: AccountModel,
        debtModel: DebtModel?,
        isOffline: Boolean = MODOTransportHelper.isOffline(),
    ): ScreenParams = when {
        // The branches are checked in order, so an offline QR route wins even when a debt exists.
        // Example: on the route transport_qr while online, with a debt, the result is DebtScreen;
        // on any other route with no debt, CannotOpenDebtScreenException is thrown.
        currentRouteId == "transport_qr" && isOffline -> ScreenParams.OfflineQrScreen(accountModel)
        currentRouteId == "transport_qr" && debtModel == null -> ScreenParams.QrScreen(accountModel)
        debtModel != null -> ScreenParams.DebtScreen(debtModel)
        else -> throw CustomException.CannotOpenDebtScreenException()
    }

    fun navigateQrRoute() {
        launchUseCaseWithThrowable(onError = { emitError(it) }) {
            _eventFlow.emit(
                SharedTransportEvent.NavigateToDebtOrQr(
                    ScreenParams.QrScreen(
                        accountModel.also {
                            // The stored account is saved before the QR screen event is emitted.
                            configProvider.saveAccount(it)
                        },
                    ),
                ),
            )
        }
    }

    /**
     * Converts any throwable into an initialization error event through ErrorEventMapper.
     */
    private suspend fun emitError(error: Throwable) {
        _eventFlow.emit(ErrorEventMapper.mapToInitializationErrorEvent(error))
    }
}
