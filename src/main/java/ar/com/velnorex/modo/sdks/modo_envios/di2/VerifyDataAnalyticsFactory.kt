/*
 * Koin definition that returns a new VerifyDataAnalytics and needs nothing from the scope or from
 * the parameters.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.analytics.VerifyDataAnalytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerifyDataAnalyticsFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Each invoke builds a fresh instance; whether one is shared depends on how the definition
        // is registered.
        return VerifyDataAnalytics()
    }
}
