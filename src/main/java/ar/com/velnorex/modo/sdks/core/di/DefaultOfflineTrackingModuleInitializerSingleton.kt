/*
 * Returns a DefaultOfflineTrackingModuleInitializer built without dependencies. The scope and
 * parameters passed by Koin are accepted only to fit the Function2 signature.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.nfc.DefaultOfflineTrackingModuleInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [DefaultOfflineTrackingModuleInitializer].
 */
internal class DefaultOfflineTrackingModuleInitializerSingleton : Function2<Scope, ParametersHolder, DefaultOfflineTrackingModuleInitializer> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): DefaultOfflineTrackingModuleInitializer = DefaultOfflineTrackingModuleInitializer()
}
