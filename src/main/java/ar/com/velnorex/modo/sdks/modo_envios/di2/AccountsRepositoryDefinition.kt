/*
 * Builds an AccountsRepositoryImpl for Koin by looking up its AccountsDataSource in the given
 * scope. The object has the Scope-and-parameters signature that a Koin definition lambda takes.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.AccountsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.AccountsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountsRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
  /**
   * If no AccountsDataSource binding is reachable from this scope, Koin throws instead of
   * returning a repository.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    AccountsRepositoryImpl(p1.get<AccountsDataSource>())
}
