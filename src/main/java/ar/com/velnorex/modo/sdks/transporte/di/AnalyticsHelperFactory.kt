/*
 * Builds an AnalyticsHelper around an AnalyticsManager resolved from the Koin scope. The class
 * passed to get comes from KoinUtils.toKClass, which is given the scope, the caller's parameters
 * and two decoded strings.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnalyticsHelperFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val param = StringDecoder.decode("GjpN")
        val analyticsManager = scope.get<AnalyticsManager>(
            KoinUtils.toKClass(scope, StringDecoder.decode("Gjpn"), parametersHolder, param, AnalyticsManager::class.java),
            null,
            null
        )
        // Returned as Any, so the caller casts it.
        return AnalyticsHelper(analyticsManager)
    }
}
