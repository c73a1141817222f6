/*
 * Supplies the dependency injection container with an AnalyticsHelper built without resolving any
 * other dependency.
 */
package ar.com.velnorex.modo.sdks.vatauth.di2

import ar.com.velnorex.modo.sdks.vatauth.analytics.AnalyticsHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition lambda for AnalyticsHelper.
 */
public object AnalyticsHelperDefinition : (Scope, ParametersHolder) -> AnalyticsHelper {
    /**
     * Both the scope and the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsHelper {
        // Each call constructs a new instance.
        return AnalyticsHelper()
    }
}
