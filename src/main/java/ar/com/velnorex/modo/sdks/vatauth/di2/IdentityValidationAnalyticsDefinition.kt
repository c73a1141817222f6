/*
 * Supplies the container with an IdentityValidationAnalytics built with no constructor arguments
 * and no scope lookups.
 */
package ar.com.velnorex.modo.sdks.vatauth.di2

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.analytics.IdentityValidationAnalytics

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition lambda para IdentityValidationAnalytics.
 */
public object IdentityValidationAnalyticsDefinition : (Scope, ParametersHolder) -> IdentityValidationAnalytics {
    /**
     * Scope and parameters are both ignored, and each call yields a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdentityValidationAnalytics {
        return IdentityValidationAnalytics()
    }
}
