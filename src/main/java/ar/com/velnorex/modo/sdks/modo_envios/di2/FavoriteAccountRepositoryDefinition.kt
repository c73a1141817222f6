/*
 * Builds a FavoriteAccountRepositoryImpl for Koin around the FavoriteAccountDataSource found in
 * the scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.FavoriteAccountDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.FavoriteAccountRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavoriteAccountRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
  /**
   * The data source is looked up on each invocation, so how often a new repository is made depends
   * on how this definition is registered.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    FavoriteAccountRepositoryImpl(p1.get<FavoriteAccountDataSource>())
}
