/*
 * Produces the BFF service for Koin by building a BFFServiceProvider around the scope's
 * RetrofitProvider and asking it for its service.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFServiceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BFFServiceDefinition : Function2<Scope, ParametersHolder, Any> {
  /**
   * Only the service is returned; the provider is neither returned nor bound here.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    BFFServiceProvider(p1.get<RetrofitProvider>()).getBFFService()
}
