/*
 * Koin definition that returns a new AliasCBUAnalytics and needs nothing from the scope or from
 * the parameters.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AliasCBUAnalyticsFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // A new instance comes back on each invoke; any reuse depends on how the definition is
        // registered.
        return AliasCBUAnalytics()
    }
}
