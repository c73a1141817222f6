/*
 * Koin factory lambda that builds an OfflineQrViewModel from seven dependencies looked up in the
 * given scope. Besides the QR and certificate use cases, these include the SavedStateHandle,
 * shared preferences, config provider and logger.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.transporte.features.data.local.shared_pref.TransportSharedPreferences
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr.GetQrUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTimeLeftFromCertUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTransportCertsByAccountOfflineUseCase
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.OfflineQrViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OfflineQrViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Each scope.get resolves by type and throws if no definition is registered, so every
        // listed type must be declared in the Koin modules. The params argument itself is not
        // read.
        return OfflineQrViewModel(
            getQrUseCase = scope.get<GetQrUseCase>(),
            getTransportCertsByAccountOfflineUseCase = scope.get<GetTransportCertsByAccountOfflineUseCase>(),
            savedStateHandle = scope.get<SavedStateHandle>(),
            transportSharedPreferences = scope.get<TransportSharedPreferences>(),
            getTimeLeftFromCertUseCase = scope.get<GetTimeLeftFromCertUseCase>(),
            configProvider = scope.get<ConfigProvider>(),
            logger = scope.get<Logger>(),
        )
    }
}
