/*
 * Creates the MODOEnviosInitializerImpl for Koin, passing it the Router resolved from the scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.modo_envios.main.MODOEnviosInitializerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MODOEnviosInitializerDefinition : Function2<Scope, ParametersHolder, Any> {
  /**
   * A Router binding must be reachable when this runs, or Koin throws.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    MODOEnviosInitializerImpl(p1.get<Router>())
}
