/*
 * Koin factory lambda that builds the SharedTransportViewModel from the given scope. It supplies
 * use cases for a single account, debts, deleting transport certificates by account and updating
 * configs, plus the account balance observer manager and config provider.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import androidx.lifecycle.ViewModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.managers.AccountBalanceObserverManager
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts.GetSingleAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.config.UpdateConfigsUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt.GetDebtsUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.DeleteTransportCertsByAccountUseCase
import ar.com.velnorex.modo.sdks.transporte.features.presentation.commons.SharedTransportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SharedTransportViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Every call constructs a new instance. Lookups go by type, so a missing definition throws
        // at creation, and the params argument is not read.
        return SharedTransportViewModel(
            getSingleAccountUseCase = scope.get<GetSingleAccountUseCase>(),
            getDebtsUseCase = scope.get<GetDebtsUseCase>(),
            deleteTransportCertsByAccountUseCase = scope.get<DeleteTransportCertsByAccountUseCase>(),
            updateConfigsUseCase = scope.get<UpdateConfigsUseCase>(),
            accountBalanceObserverManager = scope.get<AccountBalanceObserverManager>(),
            configProvider = scope.get<ConfigProvider>()
        )
    }
}
