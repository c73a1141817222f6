/*
 * Supplies an AliasCBUTransferRepositoryImpl to Koin, wiring in the AliasCBUTransferDataSource
 * looked up from the calling scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.AliasCBUTransferDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.AliasCBUTransferRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AliasCBUTransferRepositoryDefinition :
  Function2<Scope, ParametersHolder, Any> {
  /**
   * The result is typed Any, so whoever reads it must cast it to the repository type it expects.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    AliasCBUTransferRepositoryImpl(p1.get<AliasCBUTransferDataSource>())
}
