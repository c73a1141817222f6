/*
 * Supplies a Koin definition function that builds a new AmplitudeAnalyticsManager, ignoring scope
 * and parameters; whoever registers it decides how the result is cached.
 */
package ar.com.velnorex.modo.sdks.analytics_wrapper.support

import ar.com.velnorex.modo.sdks.analytics_wrapper.AmplitudeAnalyticsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AmplitudeManagerDefinition : (Scope, ParametersHolder) -> AmplitudeAnalyticsManager {
  override fun invoke(scope: Scope, holder: ParametersHolder): AmplitudeAnalyticsManager = AmplitudeAnalyticsManager()
}
