package ar.com.velnorex.modo.sdks.modo_envios.activity

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.main.MODOEnviosActivity

import org.koin.core.component.KoinScopeComponent

/** Resolves the AnalyticsHelper from the activity's own Koin scope, or from the root scope otherwise. */
public fun analyticsHelperProvider(activity: MODOEnviosActivity): AnalyticsHelper {
  // Koin's get throws if the chosen scope lacks an AnalyticsHelper. The other scope is not tried.
  return if (activity is KoinScopeComponent) {
    activity.scope.get<AnalyticsHelper>()
  } else {
    activity.getKoin().scopeRegistry.rootScope.get<AnalyticsHelper>()
  }
}
