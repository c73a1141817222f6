/*
 * Supplies a ContactBottomSheetAnalytics to Koin through a Function2 over Scope and
 * ParametersHolder.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.ContactBottomSheetAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContactBottomSheetAnalyticsDefinition :
    Function2<Scope, ParametersHolder, ContactBottomSheetAnalytics> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ContactBottomSheetAnalytics {
        // Built directly with no scope lookups, so it does not depend on any other registered
        // binding.
        return ContactBottomSheetAnalytics()
    }
}
