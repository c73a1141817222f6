/*
 * Builds a BankContactsRepositoryImpl for Koin from two bindings looked up in the scope:
 * BankContactsDataSource and BankContactsLocalDataSource.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.BankContactsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.datasource.BankContactsLocalDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.BankContactsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BankContactsRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
  /**
   * Arguments are passed by position, so the data source comes first and the local data source
   * second. Both must be resolvable, or Koin throws before the repository is built.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    BankContactsRepositoryImpl(p1.get<BankContactsDataSource>(), p1.get<BankContactsLocalDataSource>())
}
