/*
 * Koin definition that returns a new TransferToUserAnalytics and needs nothing from the scope or
 * from the parameters.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser.analytics.TransferToUserAnalytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransferToUserAnalyticsFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Each invoke builds a fresh instance; whether one is shared depends on how the definition
        // is registered.
        return TransferToUserAnalytics()
    }
}
