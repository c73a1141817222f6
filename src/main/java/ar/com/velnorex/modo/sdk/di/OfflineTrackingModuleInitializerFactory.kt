/*
 * Koin definition that returns a new OfflineTrackingModuleInitializerImpl. Because sdkModule
 * registers it as single, Koin keeps the first instance it creates.
 */
package ar.com.velnorex.modo.sdk.di

import ar.com.velnorex.modo.sdk.domain.nfc.OfflineTrackingModuleInitializerImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OfflineTrackingModuleInitializerFactory : (Scope, ParametersHolder) -> OfflineTrackingModuleInitializerImpl {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ) = OfflineTrackingModuleInitializerImpl()
}
