/*
 * Builds a UserTransferRepositoryImpl for Koin, backed by the UserTransferDatasource resolved from
 * the scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.UserTransferDatasource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.UserTransferRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserTransferRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
  /**
   * Resolution happens when this function is called, so a missing data source binding shows up
   * here as a Koin error.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    UserTransferRepositoryImpl(p1.get<UserTransferDatasource>())
}
