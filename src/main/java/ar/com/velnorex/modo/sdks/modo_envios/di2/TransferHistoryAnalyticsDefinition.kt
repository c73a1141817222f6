/*
 * Hands Koin a TransferHistoryAnalytics through a Function2 over Scope and ParametersHolder.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.analytics.TransferHistoryAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TransferHistoryAnalyticsDefinition : Function2<Scope,ParametersHolder, TransferHistoryAnalytics> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): TransferHistoryAnalytics {
        // Built directly with no scope lookups, so no other registered binding is needed for it.
        return TransferHistoryAnalytics()
    }
}
