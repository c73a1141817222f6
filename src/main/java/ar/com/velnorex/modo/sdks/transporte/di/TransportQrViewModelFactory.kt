/*
 * Builds a TransportQrViewModel from ten dependencies pulled out of one Koin scope. They are a QR
 * use case, certificate lookup and deletion use cases, a SavedStateHandle, transport shared
 * preferences, a last-used-account updater, a debts use case, a balance observer manager, a logger
 * and a config provider. Only the QR use case lookup goes through KoinUtils.toKClass with the
 * caller's parameters. The other nine are fetched by their own class with no qualifier or
 * parameters. The resolved values are then handed to the constructor positionally, so their order
 * must match its parameter list.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.local.shared_pref.TransportSharedPreferences
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.managers.AccountBalanceObserverManager
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts.UpdateLastUsedAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt.GetDebtsUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr.GetQrUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.DeleteTransportCertsByAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTransportCertsByAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.TransportQrViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TransportQrViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // Decoded once and used only as an argument to the toKClass call below.
        val param = StringDecoder.decode("Gjp9")
        val resolvedGetQrUseCase = scope.get<GetQrUseCase>(
            KoinUtils.toKClass(scope, StringDecoder.decode("Gjpw"), parametersHolder, param, GetQrUseCase::class.java),
            null,
            null
        )
        val resolvedGetTransportCertsUseCase = scope.get<GetTransportCertsByAccountUseCase>(GetTransportCertsByAccountUseCase::class, null, null)
        // Resolved from the scope like any other definition, with no parameters; if the scope has
        // no SavedStateHandle definition, get throws.
        val resolvedSavedStateHandle = scope.get<SavedStateHandle>(SavedStateHandle::class, null, null)
        val resolvedSharedPreferences = scope.get<TransportSharedPreferences>(TransportSharedPreferences::class, null, null)
        val resolvedUpdateLastUsedAccountUseCase = scope.get<UpdateLastUsedAccountUseCase>(UpdateLastUsedAccountUseCase::class, null, null)
        val resolvedGetDebtsUseCase = scope.get<GetDebtsUseCase>(GetDebtsUseCase::class, null, null)
        val resolvedDeleteTransportCertsUseCase = scope.get<DeleteTransportCertsByAccountUseCase>(DeleteTransportCertsByAccountUseCase::class, null, null)
        // These lookups run in sequence, and the first one without a definition throws, so the
        // ViewModel is never constructed with a dependency missing.
        val resolvedBalanceObserverManager = scope.get<AccountBalanceObserverManager>(AccountBalanceObserverManager::class, null, null)
        val resolvedLogger = scope.get<Logger>(Logger::class, null, null)
        val configProvider = scope.get<ConfigProvider>(ConfigProvider::class, null, null)
        val logger = resolvedLogger
        val accountBalanceObserverManager = resolvedBalanceObserverManager
        val deleteTransportCertsByAccountUseCase = resolvedDeleteTransportCertsUseCase
        val getDebtsUseCase = resolvedGetDebtsUseCase
        val updateLastUsedAccountUseCase = resolvedUpdateLastUsedAccountUseCase
        val transportSharedPreferences = resolvedSharedPreferences
        val savedStateHandle = resolvedSavedStateHandle
        val getTransportCertsByAccountUseCase = resolvedGetTransportCertsUseCase
        val getQrUseCase = resolvedGetQrUseCase
        // Passed positionally, so keep this order in step with the TransportQrViewModel
        // constructor; the renamed values above only restate the resolved ones.
        return TransportQrViewModel(
            getQrUseCase,
            getTransportCertsByAccountUseCase,
            savedStateHandle,
            transportSharedPreferences,
            updateLastUsedAccountUseCase,
            getDebtsUseCase,
            deleteTransportCertsByAccountUseCase,
            accountBalanceObserverManager,
            logger,
            configProvider
        )
    }
}
