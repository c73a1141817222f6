/*
 * Creates a new AnalyticsHelper with no dependencies, in the Scope-and-parameters shape that Koin
 * uses for definitions.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AnalyticsHelperDefinition : Function2<Scope, ParametersHolder, Any> {
  /**
   * Nothing is read from the scope, so this needs no other binding.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    AnalyticsHelper()
}
